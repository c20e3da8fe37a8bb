/*
 * Runs on the UI thread when the import failed. It dismisses the loading dialog and shows the
 * import-failure toast with the server message; the stored report and comments stay unchanged.
 */
package com.pridevex.reim.report;

import app.api.approval.ReportResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ShowReportErrorRunnable implements Runnable
{
    final ShowReportCallback callback;
    final ReportResponse r;

    ShowReportErrorRunnable(ShowReportCallback callback, ReportResponse r)
    {
        this.callback = callback;
        this.r = r;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.failed_to_import, r.getMessage());
    }
}
