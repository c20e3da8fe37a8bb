/*
 * Finishes a successful report sync on the UI thread. It records and saves the user's last sync
 * time, then stops the refresh showing the current time. Finally it rebuilds the list and clears
 * the activity's pending badge.
 */
package com.pridevex.reim.main;

import classes.utils.DateUtils;

class ReportListRefreshRunnable implements Runnable {
    final ReportListCallback callback;

    ReportListRefreshRunnable(ReportListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.userService.setLastSyncTime(DateUtils.now());
        callback.fragment.userService.save();
        callback.fragment.reportListView.stopRefresh();
        callback.fragment.reportListView.setRefreshTime(DateUtils.format(
                DateUtils.now(), true));

        ReportFragment.refreshList(callback.fragment, true);

        ((MainActivity) callback.fragment.getActivity()).setHasPending(false);
    }
}
