/*
 * Handles the reply to creating one report. On success it records the server id and stamps both
 * times, then saves the report, and on failure it only logs. Either way it lowers the shared
 * report count.
 */
package app.http;

import app.approval.QuotaInfo;

import classes.model.Report;

import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.Logger;

final class CreateReportHandler implements ResponseCallback {

    final Report report;
    final EventListener callback;

    CreateReportHandler(Report model, EventListener cb) {
        report = model;
        callback = cb;
    }

    @Override
    public void onResult(Object response) {
        QuotaInfo result = new QuotaInfo(response);
        if (result.isSuccess()) {
            Logger.log("create report：local id " + report.getLocalId() + " *Succeed*");

            // Read once, so creation and update times are equal.
            int now = DateUtils.now();
            report.setCreatedAt(now);
            report.setUpdatedAt(now);
            report.setRemoteId(result.getId());

            DataManager manager = DataManager.getInstance();
            manager.saveReport(report);
        } else {
            Logger.log("create report：local id " + report.getLocalId() + " *Failed*");
        }

        PendingTracker.reportsPending--;
        if (PendingTracker.reportsPending == 0) {
            // Only the reply that brings the count to zero notifies, and a null listener just
            // skips that step.
            if (callback != null) {
                callback.onEvent();
            }
        }
    }
}
