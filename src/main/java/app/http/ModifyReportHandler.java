/*
 * Handles the reply to changing an existing report. On success it stamps creation time as now and
 * update time from the report's modified time, then saves it, and failures are only logged. Unlike
 * creation, no remote id is taken from the response.
 */
package app.http;

import app.approval.QuotaKeys;

import classes.model.Report;

import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.Logger;

final class ModifyReportHandler implements ResponseCallback {

    final Report report;
    final EventListener callback;

    ModifyReportHandler(Report model, EventListener cb) {
        report = model;
        callback = cb;
    }

    @Override
    public void onResult(Object response) {
        QuotaKeys result = new QuotaKeys(response);
        if (result.isSuccess()) {
            Logger.log("modify report：local id " + report.getLocalId() + " *Succeed*");

            report.setCreatedAt(DateUtils.now());
            report.setUpdatedAt(report.getModifiedTime());

            DataManager manager = DataManager.getInstance();
            manager.saveReport(report);
        } else {
            Logger.log("modify report：local id " + report.getLocalId() + " *Failed*");
        }

        // This counter is shared with CreateReportHandler, so create and modify replies drain one
        // count together and only the last of them notifies the listener.
        PendingTracker.reportsPending--;
        if (PendingTracker.reportsPending == 0) {
            if (callback != null) {
                callback.onEvent();
            }
        }
    }
}
