/*
 * Applies a successful report load on the UI thread. The activity's shared reports list is
 * refilled from the response and handed to the adapter, which is redrawn. Then the list view's
 * refresh ends and its refresh time is stamped with the current time.
 */
package com.pridevex.reim.statistics;

import app.booking.model.ItemListLoader;
import classes.utils.DateUtils;
import classes.widget.LoadingDialog;

class ReportLoadSuccessTask implements Runnable {
    final ReportLoadCallback callback;
    final ItemListLoader response;

    ReportLoadSuccessTask(ReportLoadCallback callback, ItemListLoader response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        // Clearing before addAll replaces the rows rather than appending, so repeated refreshes
        // add no duplicates.
        callback.activity.reports.clear();
        callback.activity.reports.addAll(response.getItems());
        callback.activity.adapter.setReports(callback.activity.reports);
        callback.activity.adapter.notifyDataSetChanged();
        callback.activity.reportListView.stopRefresh();
        callback.activity.reportListView.setRefreshTime(DateUtils.formatTime(DateUtils.getCurrentTime(), true));
    }
}
