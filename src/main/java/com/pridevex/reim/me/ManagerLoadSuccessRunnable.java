/*
 * Redraws the manager screen on the UI thread once the members have been saved.
 */
package com.pridevex.reim.me;

class ManagerLoadSuccessRunnable implements Runnable {

    final ManagerLoadCallback callback;

    ManagerLoadSuccessRunnable(ManagerLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both swipe layouts are stopped no matter which one started the refresh, so neither
        // spinner is left running.
        callback.activity.memberRefreshLayout.setRefreshing(false);
        callback.activity.refreshLayout.setRefreshing(false);
        // loadData runs before the view and list updates so that they draw from the stored data.
        callback.activity.loadData();
        callback.activity.refreshManagerView();
        callback.activity.updateMemberList();
        callback.activity.filterMembers();
    }
}
