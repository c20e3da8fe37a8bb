/*
 * Runs on the UI thread when the profile reply fails. It closes the loading dialog, shows the
 * server's error with the retrieve-item message and leaves the screen through goBack.
 */
package com.pridevex.reim.item;

import app.api.data.ProfileResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class SaveItemErrorRunnable implements Runnable
{
    final SaveItemCallback parent;

    final ProfileResult result;

    SaveItemErrorRunnable(SaveItemCallback parent, ProfileResult result)
    {
        this.parent = parent;
        this.result = result;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(parent.activity, R.string.error_retrieve_item_result, result.getErrorMessage());
        parent.activity.goBack();
    }
}
