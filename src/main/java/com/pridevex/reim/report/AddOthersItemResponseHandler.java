/*
 * Handles the server reply to an add-item request made from EditReportActivity. On success it
 * stamps the report's local and server update dates with one current time and saves the report. It
 * then stores a RankedItem with the given title, linked to the report's local ID and owned by the
 * current user, and posts AddOthersItemSuccessTask. On failure it only posts
 * AddOthersItemErrorTask.
 */
package com.pridevex.reim.report;

import app.approval.QuotaKeys;
import app.http.ResponseCallback;
import classes.model.RankedItem;
import classes.utils.DateUtils;

class AddOthersItemResponseHandler implements ResponseCallback {
    final EditReportActivity activity;
    final String title;
    AddOthersItemResponseHandler(EditReportActivity activity, String title){
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onResult(Object result) {
        QuotaKeys quotaError = new QuotaKeys(result);
        if (quotaError.isSuccess()) {
            // 提交成功
            int date = DateUtils.getCurrentTime();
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
            // Reloads the list from the database after the insert, so the report's list includes
            // the new row before commentCount is raised by one.
            activity.report.setCommentList(activity.dbManager.getComments(activity.report.getLocalID()));
            activity.commentCount++;

            activity.runOnUiThread(new AddOthersItemSuccessTask(this));
        } else {
            activity.runOnUiThread(new AddOthersItemErrorTask(this, quotaError));
        }
    }
}
