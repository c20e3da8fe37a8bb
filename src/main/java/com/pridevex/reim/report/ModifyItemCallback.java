/*
 * Handles the reply to modifying one report item. On success it stores the new rate and one fresh
 * timestamp, saves the item through saveItem and counts down the shared item counters. When the
 * batch ends it either syncs the report or posts a runnable; a failure posts the failure runnable
 * instead.
 */
package com.pridevex.reim.report;

import app.exchange.RateQuote;
import app.http.ResponseCallback;
import classes.model.ReportItem;
import classes.utils.DateUtils;
import classes.utils.Logger;

class ModifyItemCallback implements ResponseCallback
{
    final EditReportActivity activity;
    final ReportItem item;

    ModifyItemCallback(EditReportActivity activity, ReportItem item)
    {
        this.activity = activity;
        this.item = item;
    }

    public void onResult(Object obj)
    {
        RateQuote result = new RateQuote(obj);
        if (result.isSucceed())
        {
            Logger.println((new StringBuilder("modify item\uff1alocal id ")).append(item.getLocalId()).append(" *Succeed*").toString());
            int time = DateUtils.getCurrentTime();
            item.setRate(result.getRate());
            item.setLocalUpdatedDate(time);
            item.setServerUpdatedDate(time);
            activity.dbManager.saveItem(item);
            activity.itemTaskCount--;
            // Both counters drop on success, but only itemTaskCount drops on failure. For example,
            // with 2 modified items where the first fails, the second reply leaves 0 and 1 and
            // posts the success runnable.
            activity.itemRemainingCount--;
            if (activity.itemTaskCount == 0 && activity.itemRemainingCount == 0) {
                activity.syncReport();
            } else if (activity.itemTaskCount == 0) {
				activity.runOnUiThread(new ModifyItemSuccessRunnable(this));
			}
        } else
        {
            Logger.println((new StringBuilder("modify item\uff1alocal id ")).append(item.getLocalId()).append(" *Failed*").toString());
            // Leaving itemRemainingCount unchanged keeps syncReport from running once any modify
            // has failed.
            activity.itemTaskCount--;
            activity.runOnUiThread(new ModifyItemFailureRunnable(this));
        }
    }
}
