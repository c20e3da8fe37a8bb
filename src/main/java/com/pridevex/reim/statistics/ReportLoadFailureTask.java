/*
 * Runs on the UI thread after a failed report list load. It closes the shared loading dialog, ends
 * the list view's refresh state and shows a toast pairing the failure string with the response's
 * message.
 */
package com.pridevex.reim.statistics;

import app.booking.model.ItemListLoader;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class ReportLoadFailureTask implements Runnable {
    final ReportLoadCallback callback;
    final ItemListLoader response;

    ReportLoadFailureTask(ReportLoadCallback callback, ItemListLoader response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        callback.activity.reportListView.stopRefresh();
        UiUtils.showToastWithMessage(callback.activity, R.string.failed_to_get_list, response.getMessage());
    }

}
