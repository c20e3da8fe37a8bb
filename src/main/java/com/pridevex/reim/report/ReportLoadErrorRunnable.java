/*
 * Runs on the UI thread when a group members reply for ReportItemsLoadResponseHandler failed. It
 * dismisses the loading dialog and shows the server message, then still refreshes the view from
 * what the activity already holds.
 */
package com.pridevex.reim.report;

import app.group.GroupMembers;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ReportLoadErrorRunnable implements Runnable
{
    final ReportItemsLoadResponseHandler owner;
    final GroupMembers response;

    ReportLoadErrorRunnable(ReportItemsLoadResponseHandler owner, GroupMembers response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.owner.activity, R.string.notify_get_report_fail_server_down, this.response.getMessage());
        this.owner.activity.refreshView();
    }
}
