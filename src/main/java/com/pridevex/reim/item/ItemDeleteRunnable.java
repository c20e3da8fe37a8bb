/*
 * Runs on the UI thread once the item is deleted on the server and locally. It closes the loading
 * dialog, confirms the deletion in a toast and finishes the activity.
 */
package com.pridevex.reim.item;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ItemDeleteRunnable implements Runnable
{
    final ItemDeleteCallback parent;

    ItemDeleteRunnable(ItemDeleteCallback parent)
    {
        this.parent = parent;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(parent.activity, R.string.succeed_in_deleting);
        UiUtils.finishActivity(parent.activity);
    }
}
