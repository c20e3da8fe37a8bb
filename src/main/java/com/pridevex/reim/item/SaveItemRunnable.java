/*
 * Closes the loading dialog and redraws the item screen on the UI thread after SaveItemCallback
 * has stored the item.
 */
package com.pridevex.reim.item;

import classes.widget.LoadingDialog;

class SaveItemRunnable implements Runnable
{
    final SaveItemCallback parent;

    SaveItemRunnable(SaveItemCallback parent)
    {
        this.parent = parent;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        parent.activity.refreshView();
    }
}
