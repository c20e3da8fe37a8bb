/*
 * Long-pressing a secondary image on the edit screen shows every icon in
 * secondaryRemoveImageViewList, sets secondaryRemoveImageViewShown and lays out the secondary
 * images again. Nothing changes when fromType is 4.
 */
package com.pridevex.reim.item;

import android.view.View;
import android.widget.ImageView;

class SecondaryImageLongClickListener implements View.OnLongClickListener
{
    final EditItemActivity activity;

    SecondaryImageLongClickListener(EditItemActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view)
    {
        if (activity.fromType != 4)
        {
            for (ImageView imageView : activity.secondaryRemoveImageViewList)
                imageView.setVisibility(View.VISIBLE);
            activity.secondaryRemoveImageViewShown = true;
            activity.refreshSecondaryImageLayout();
        }
        // True consumes the long press in every case, so no click follows it.
        return true;
    }
}
