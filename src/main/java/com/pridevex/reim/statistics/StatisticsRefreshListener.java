/*
 * Pull-to-refresh on the statistics list, wired through the panel's onCancel. With a network it
 * reloads either the user's own figures or the company's, as isMine says. Offline it stops the
 * refresh and shows a toast.
 */
package com.pridevex.reim.statistics;

import classes.utils.ActivityNavigator;
import classes.utils.NetworkUtils;
import classes.widget.OnPanelActionListener;

import com.pridevex.reim.R;

/**
 * Pull-to-refresh on the statistics list: onCancel loads the figures again.
 */
class StatisticsRefreshListener implements OnPanelActionListener {
    final StatisticsActivity activity;

    StatisticsRefreshListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (NetworkUtils.isNetworkConnected()) {
            if (activity.isMine)
                activity.loadMineStatistics();
            else
                activity.loadCompanyStatistics();
        } else {
            // Nothing was requested, so no callback will stop the refresh.
            activity.listView.stopRefresh();
            ActivityNavigator.showToast(activity, R.string.feedback_bad_internet);
        }
    }

    /**
     * Unused by this listener.
     */
    @Override
    public void onConfirm() {
    }
}
