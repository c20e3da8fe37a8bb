/*
 * Handles the server reply to creating one report item. On success it stores the returned server
 * id and rate with one fresh timestamp, saves the item and counts down the activity's item
 * counters. When the batch is done, it either moves on to syncing the report or posts a runnable
 * that ends the wait. On failure it posts a runnable that reports the unsynced item.
 */
package com.pridevex.reim.report;

import app.exchange.RateResult;
import app.http.ResponseCallback;
import classes.model.ReportItem;
import classes.utils.DateUtils;
import classes.utils.Logger;

class CreateItemCallback implements ResponseCallback
{
    final EditReportActivity activity;
    final ReportItem item;

    CreateItemCallback(EditReportActivity activity, ReportItem item)
    {
        this.activity = activity;
        this.item = item;
    }

    public void onResult(Object obj)
    {
        RateResult result = new RateResult(obj);
        if (result.isSucceed())
        {
            Logger.println((new StringBuilder("create item\uff1alocal id ")).append(item.getLocalId()).append(" *Succeed*").toString());
            // One time value goes into both the local and the server date, so the two match after
            // a successful create.
            int time = DateUtils.getCurrentTime();
            item.setLocalUpdatedDate(time);
            item.setServerUpdatedDate(time);
            item.setServerId(result.getItemId());
            item.setRate(result.getRate());
            activity.dbManager.updateItem(item);
            // itemTaskCount counts replies still awaited and drops on both paths, while
            // itemRemainingCount drops only on success. For example, with 3 items where one fails,
            // the last reply leaves 0 and 1, so the success runnable runs instead of syncReport.
            activity.itemTaskCount--;
            activity.itemRemainingCount--;
            if (activity.itemTaskCount == 0 && activity.itemRemainingCount == 0)
            {
                activity.syncReport();
            }
            else if (activity.itemTaskCount == 0)
            {
                activity.runOnUiThread(new CreateItemSuccessRunnable(this));
            }
        } else
        {
            Logger.println((new StringBuilder("create item\uff1alocal id ")).append(item.getLocalId()).append(" *Failed*").toString());
            // itemRemainingCount is left as is, so it stays above zero and syncReport is not
            // reached for this batch.
            activity.itemTaskCount--;
            activity.runOnUiThread(new CreateItemFailureRunnable(this));
        }
    }
}
