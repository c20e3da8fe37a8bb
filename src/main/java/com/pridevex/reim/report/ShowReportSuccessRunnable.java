/*
 * Runs on the UI thread after the report and its comments were rewritten. It dismisses the loading
 * dialog, confirms the import in a toast and redraws the report.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ShowReportSuccessRunnable implements Runnable
{
    final ShowReportCallback callback;

    ShowReportSuccessRunnable(ShowReportCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_import_success);
        this.callback.activity.refreshView();
    }
}
