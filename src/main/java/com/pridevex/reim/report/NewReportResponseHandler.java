/*
 * Handles the server reply when EditReportActivity submits a report. On success it stores the
 * server ID and the current time as both update dates, saves the report, and posts
 * NewReportSuccessTask. On failure it sets the report's status to 0, saves it, and posts
 * NewReportResultTask with the QuotaInfo so the error can be shown.
 */
package com.pridevex.reim.report;

import app.approval.QuotaInfo;
import app.http.ResponseCallback;
import classes.utils.DateUtils;

class NewReportResponseHandler implements ResponseCallback {
    final EditReportActivity activity;
    NewReportResponseHandler(EditReportActivity activity) { this.activity = activity; }

    @Override
    public void onResult(Object result) {
        QuotaInfo quotaInfo  = new QuotaInfo(result);
        if (quotaInfo.isSuccess()) {
            // 提交成功
            int date = DateUtils.getCurrentTime();
            activity.report.setServerID(quotaInfo.getId());
            activity.report.setLocalUpdatedDate(date);
            activity.report.setServerUpdatedDate(date);
            activity.dbManager.updateReport(activity.report);

            activity.runOnUiThread(new NewReportSuccessTask(this));
        } else {
            // 失败，更新本地缓存
            activity.report.setStatus(0);
            activity.dbManager.updateReport(activity.report);
            activity.runOnUiThread(new NewReportResultTask(this, quotaInfo));
        }
    }
}
