/*
 * Handles the server reply to saving the report in EditReportActivity. On success it sets both
 * update dates to the current time, saves the report, and posts ReportSaveSuccessTask. On failure
 * it writes the handler's position value into the report's status, saves the report, and posts
 * ReportSaveResultTask with the QuotaKeys reply.
 */
package com.pridevex.reim.report;

import app.approval.QuotaKeys;
import app.http.ResponseCallback;
import classes.utils.DateUtils;

class ReportSaveResponseHandler implements ResponseCallback {
    final EditReportActivity activity;
    final int position;

    ReportSaveResponseHandler(EditReportActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        final QuotaKeys quotaError = new QuotaKeys(result);
        if (quotaError.isSuccess()) {
            // 提交成功
            int date = DateUtils.getCurrentTime();
            activity.report.setLocalUpdatedDate(date);
            activity.report.setServerUpdatedDate(date);
            activity.dbManager.updateReport(activity.report);

            activity.runOnUiThread(new ReportSaveSuccessTask(this));
        } else {
            // 失败，更新本地缓存
            activity.report.setStatus(position);
            activity.dbManager.updateReport(activity.report);
            activity.runOnUiThread(new ReportSaveResultTask(this, quotaError));
        }
    }
}
