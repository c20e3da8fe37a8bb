/*
 * Handles pull-to-refresh on refreshLayout. When online it syncs the members; otherwise it stops
 * that layout's spinner and shows the contacts-unavailable toast.
 */
package com.pridevex.reim.me;

import android.support.v4.widget.SwipeRefreshLayout;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

class ManagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ManagerActivity activity;

    ManagerRefreshListener(ManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkAvailable()) {
            activity.syncMembers();
        } else {
            // Without this call the spinner would keep turning, because no sync is started that
            // could stop it.
            activity.refreshLayout.setRefreshing(false);
            UiUtils.showToast(activity, R.string.error_manager_contacts_unavailable);
        }
    }
}
