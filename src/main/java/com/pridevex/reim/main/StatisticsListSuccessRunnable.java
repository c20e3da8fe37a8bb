/*
 * Rebuilds the catalog statistics on the UI thread. It clears the catalog, fills the overall,
 * category, tag-group and department sections from the response, then notifies the adapter and
 * stops the refresh.
 */
package com.pridevex.reim.main;

import classes.utils.DateUtils;
import classes.widget.LoadingDialog;

import app.booking.model.CatalogLoader;

class StatisticsListSuccessRunnable implements Runnable {
    final StatisticsListCallback callback;

    final CatalogLoader response;

    StatisticsListSuccessRunnable(StatisticsListCallback callback, CatalogLoader response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // The reset runs before the setters fill the sections, and the adapter is notified once
        // after all of them.
        callback.fragment.resetCatalog();
        // These calls pass false where StatisticsSuccessRunnable passes true for the same setters.
        StatisticsFragment.setOverallStats(callback.fragment, response.getOverall(), false);
        StatisticsFragment.setCatesStats(callback.fragment, response.getCates(), false);
        StatisticsFragment.setTagGroupStats(callback.fragment, response.getTagGroups(), false);
        StatisticsFragment.setDeptStats(callback.fragment, response.getDepts());
        callback.fragment.catalogAdapter.notifyDataSetChanged();
        callback.fragment.statListView.stopRefresh();
        // The refresh time shown is the catalog update time saved by StatisticsListCallback, not a
        // fresh reading of the clock.
        callback.fragment.statListView.setRefreshTime(DateUtils.format(callback.fragment.statService.getCatalogUpdateTime(), true));
        LoadingDialog.dismiss();
    }
}
