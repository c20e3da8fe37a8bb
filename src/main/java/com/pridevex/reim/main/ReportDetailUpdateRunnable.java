/*
 * After a successful report detail request, refreshes that report in the ReportFragment on the UI
 * thread.
 */
package com.pridevex.reim.main;

import classes.utils.ReimApplication;

class ReportDetailUpdateRunnable implements Runnable {
    final ReportDetailCallback callback;

    ReportDetailUpdateRunnable(ReportDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // View mode 0 identifies the report by its local id, and any other mode by its server id.
        int reportID = ReimApplication.getViewMode() == 0 ? callback.report.getLocalId()
                : callback.report.getServerId();
        ReportFragment.refreshReport(callback.fragment, reportID);
    }
}
