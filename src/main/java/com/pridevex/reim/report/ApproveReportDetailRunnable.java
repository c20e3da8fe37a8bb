/*
 * Decides how an approval continues once the completion check returns. A complete report opens a
 * reminder dialog: one offering to finish when the company allows finishing, otherwise one whose
 * two buttons both call approveReport with no suggestions and finishing off. An incomplete report
 * goes straight to approveReport with the server's suggestions. A failed check only shows a toast.
 */
package com.pridevex.reim.report;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import app.approval.CompletionSuggestions;
import classes.model.Company;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

import java.util.ArrayList;

class ApproveReportDetailRunnable implements Runnable
{
    final ApproveReportDetailCallback callback;
    final CompletionSuggestions r;

    ApproveReportDetailRunnable(ApproveReportDetailCallback callback, CompletionSuggestions r)
    {
        this.callback = callback;
        this.r = r;
    }

    @Override
    public void run()
    {
        // The loading dialog is dismissed first in every case, before any reminder dialog appears.
        LoadingDialog.dismiss();
        if (this.r.isSuccess())
        {
            // The company comes from the activity's report. Its canFinishReport result picks the
            // dialog and also feeds the third approveReport argument below.
            Company company = this.callback.activity.report.getCurrentCompany();

            if (this.r.getComplete() && company.canFinishReport())
            {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.callback.activity);
                dialog.setTitle(R.string.reminder);
                dialog.setMessage(R.string.error_finish_report);
                dialog.setPositiveButton(R.string.continue_to_finish, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        callback.activity.approveReport(new ArrayList<>(), false, true);
                    }
                });
                // A null listener makes Cancel only close the dialog, so no approval is sent.
                dialog.setNegativeButton(R.string.cancel, null);
                dialog.create().show();
            }
            else if (this.r.getComplete())
            {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.callback.activity);
                dialog.setTitle(R.string.reminder);
                dialog.setMessage(R.string.completed_report_cant_be_approved);
                dialog.setPositiveButton(R.string.disapprove, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        callback.activity.approveReport(new ArrayList<>(), false, false);
                    }
                });
                // Back calls approveReport with the same arguments as Disapprove, so either button
                // continues the same way. Dismissing the dialog without a button sends nothing.
                dialog.setNegativeButton(R.string.back, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        callback.activity.approveReport(new ArrayList<>(), false, false);
                    }
                });
                dialog.create().show();
            }
            else
            {
                // Only this branch passes the server's suggestions, and its finish flag follows
                // the company setting: a company that can't finish reports gets false.
                this.callback.activity.approveReport(this.r.getSuggestions(), false, company.canFinishReport());
            }
        }
        else
        {
            // On failure no approval is attempted and the screen stays open.
            UiUtils.showToast(this.callback.activity, R.string.notify_get_report_fail_server_down, this.r.getMessage());
        }
    }

}
