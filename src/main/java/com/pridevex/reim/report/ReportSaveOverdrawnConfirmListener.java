package com.pridevex.reim.report;

import android.content.DialogInterface;

/**
 * Confirms the project-budget warning on a changed report: it keeps its last status and the editor closes.
 */
class ReportSaveOverdrawnConfirmListener implements DialogInterface.OnClickListener {
    final ReportSaveResultTask owner;

    ReportSaveOverdrawnConfirmListener(ReportSaveResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.goBack();
    }
}
