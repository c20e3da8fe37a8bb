/*
 * Fills the user's own statistics on the UI thread from a successful response. It toggles the
 * title views by staff status and resets the personal data. It then fills the overall, ms,
 * category, tag-group and currency sections and refreshes the adapter and the list.
 */
package com.pridevex.reim.main;

import android.view.View;

import classes.utils.DateUtils;
import classes.widget.LoadingDialog;

import app.booking.model.PricingInfo;

class StatisticsSuccessRunnable implements Runnable {
    final StatisticsCallback callback;

    final PricingInfo response;

    StatisticsSuccessRunnable(StatisticsCallback callback, PricingInfo response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {

        // Non-staff see the single statistics title; staff get the title layout with the mine
        // title selected.
        if (!response.isStaff()) {
            callback.fragment.statTitleTextView.setVisibility(View.VISIBLE);
            callback.fragment.titleLayout.setVisibility(View.GONE);
        } else {
            callback.fragment.statTitleTextView.setVisibility(View.GONE);
            callback.fragment.titleLayout.setVisibility(View.VISIBLE);
            callback.fragment.mineTitleTextView.setSelected(true);
        }
        // The reset precedes the setters, and the adapter is notified once after all of them.
        callback.fragment.resetMine();

        // These setters get true where StatisticsListSuccessRunnable passes false.
        StatisticsFragment.setOverallStats(callback.fragment, response.getOverall(), true);
        StatisticsFragment.setMsStats(callback.fragment, response.getMs());
        StatisticsFragment.setCatesStats(callback.fragment, response.getCates(), true);
        StatisticsFragment.setTagGroupStats(callback.fragment, response.getTagGroups(), true);
        StatisticsFragment.setCurrencyStats(callback.fragment, response.getCurrencies());
        callback.fragment.mineAdapter.notifyDataSetChanged();
        callback.fragment.statListView.stopRefresh();
        // Shows the mine update time that StatisticsCallback saved before posting this runnable.
        callback.fragment.statListView.setRefreshTime(DateUtils.format(callback.fragment.statService.getMineUpdateTime(), true));
        LoadingDialog.dismiss();
    }
}
