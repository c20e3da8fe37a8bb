/*
 * Keeps the gallery's confirm button label in step with the selection. The adapter calls
 * updateConfirmText through the SelectionListener interface, and the label is rebuilt each time
 * from the adapter's current selected count.
 */
package com.pridevex.reim.common;

import classes.utils.SelectionListener;

import com.pridevex.reim.R;

class ConfirmTextUpdater implements SelectionListener
{
    final GalleryActivity activity;
    final int maxCount;

    ConfirmTextUpdater(GalleryActivity galleryActivity, int picCount)
    {
        activity = galleryActivity;
        maxCount = picCount;
    }

    @Override
    public void updateConfirmText()
    {
        // With 3 of 9 selected the label becomes the OK string plus " (3/9)"; with none selected
        // it is the OK string alone.
        int selectedCount = activity.adapter.getSelectedCount();
        String title;
        if (selectedCount == 0)
            title = activity.getString(R.string.OK);
        else
            title = activity.getString(R.string.OK) + " (" + selectedCount + "/" + maxCount + ")";

        activity.confirmButton.setText(title);
    }
}
