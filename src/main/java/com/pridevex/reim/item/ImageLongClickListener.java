/*
 * Long-pressing an image on the edit screen reveals every remove icon in removeImageViewList, sets
 * removeImageViewShown and lays out the images again. Nothing changes when fromType is 4.
 */
package com.pridevex.reim.item;

import android.view.View;
import android.widget.ImageView;

class ImageLongClickListener implements View.OnLongClickListener
{
    final EditItemActivity activity;

    ImageLongClickListener(EditItemActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view)
    {
        if (activity.fromType != 4)
        {
            for (ImageView imageView : activity.removeImageViewList)
                imageView.setVisibility(View.VISIBLE);
            activity.removeImageViewShown = true;
            activity.refreshImageLayout();
        }
        // True consumes the long press, so no click follows it.
        return true;
    }
}
