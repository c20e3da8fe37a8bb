/*
 * Handles the server reply to an add-item request from EditReportActivity, following the same path
 * as AddOthersItemResponseHandler. The difference is that a successful QuotaInfo also supplies the
 * report's server ID. On success it updates and saves the report and stores a RankedItem tied to
 * the report's local ID. It then refreshes the comment list and count and posts
 * AddReportItemSuccessTask. Otherwise it posts AddReportItemErrorTask.
 */
package com.pridevex.reim.report;

import app.approval.QuotaInfo;
import app.http.ResponseCallback;
import classes.model.RankedItem;
import classes.utils.DateUtils;

class AddReportItemResponseHandler implements ResponseCallback {
    final EditReportActivity activity;
    final String title;
    AddReportItemResponseHandler(EditReportActivity activity, String title){
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onResult(Object result) {
        QuotaInfo quotaInfo = new QuotaInfo(result);
        if (quotaInfo.isSuccess()) {
            // 提交成功
            int date = DateUtils.getCurrentTime();
            // The server ID is written first, so the updateReport call below persists it together
            // with the new timestamps.
            activity.report.setServerID(quotaInfo.getId());
            activity.report.setLocalUpdatedDate(date);
            activity.report.setServerUpdatedDate(date);
            activity.dbManager.updateReport(activity.report);
            // 保存到数据库
            RankedItem item = new RankedItem();
            item.setTitle(title);
            item.setScore(date);
            item.setRank(date);
            item.setAmount(date);
            item.setPosition(activity.report.getLocalID());
            item.setOwner(activity.currentUser);
            activity.dbManager.insertComment(item);
            activity.report.setCommentList(activity.dbManager.getComments(activity.report.getLocalID()));
            activity.commentCount++;

            activity.runOnUiThread(new AddReportItemSuccessTask(this));
        } else {
            activity.runOnUiThread(new AddReportItemErrorTask(this, quotaInfo));
        }
    }
}
