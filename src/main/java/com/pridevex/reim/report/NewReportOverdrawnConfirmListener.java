package com.pridevex.reim.report;

import android.content.DialogInterface;

/**
 * Confirms the project-budget warning on a new report: the report stays a draft and the editor
 * closes. ReportSaveOverdrawnConfirmListener does the same for a changed report.
 */
class NewReportOverdrawnConfirmListener implements DialogInterface.OnClickListener {
    final EditReportActivity activity;

    NewReportOverdrawnConfirmListener(NewReportResultTask owner) {
        this(owner.owner.activity);
    }

    NewReportOverdrawnConfirmListener(EditReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.goBack();
    }
}
