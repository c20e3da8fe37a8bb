package com.pridevex.reim.statistics;

import classes.utils.ActivityNavigator;
import classes.utils.FormatUtils;
import classes.widget.LoadingDialog;

import app.http.ResponseCallback;

/**
 * Draws the reply of the statistics request on the screen, or shows its error. The panels hide
 * themselves when their section is empty, so the company's reply goes through the same steps.
 */
class MineStatisticsCallback implements ResponseCallback {
    final StatisticsActivity activity;

    MineStatisticsCallback(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object) {
        final StatisticsResponse response = new StatisticsResponse(object);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                LoadingDialog.dismiss();
                activity.listView.stopRefresh();
                if (!response.isSuccess()) {
                    ActivityNavigator.showToast(activity, response.getErrorMessage());
                    return;
                }
                activity.lastRefreshTime = FormatUtils.getCurrentTime();
                activity.clearViews();
                activity.showTotals(response.total, response.unfinished);
                activity.showCategoryPie(response.categories);
                activity.showAmountBars(response.months);
                activity.showCurrencyTotals(response.currencies);
                activity.showMembers(response.currencies);
                activity.showDepartments(response.departments);
                activity.showUsers(response.members);
                activity.showTags(response.tags);
                activity.adapter.notifyDataSetChanged();
            }
        });
    }
}
