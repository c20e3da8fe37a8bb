package com.pridevex.reim.report;

/**
 * Confirms the project-budget warning on a changed report: it keeps its last status and the editor closes.
 */
class ReportSaveOverdrawnConfirmListener extends NewReportOverdrawnConfirmListener {
    ReportSaveOverdrawnConfirmListener(ReportSaveResultTask owner) {
        super(owner.owner.activity);
    }
}
