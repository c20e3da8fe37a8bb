package com.pridevex.reim.report;

import android.content.DialogInterface;

/**
 * Confirms the project-budget warning on a new report: the report stays a draft and the editor closes.
 */
class NewReportOverdrawnConfirmListener implements DialogInterface.OnClickListener {
    final NewReportResultTask owner;

    NewReportOverdrawnConfirmListener(NewReportResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.goBack();
    }
}
