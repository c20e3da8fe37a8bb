/*
 * Pull-to-refresh on the staff list. With a network it starts the activity's member sync, whose
 * callback later stops the spinner. Without one it stops the spinner itself and shows a toast.
 */
package com.pridevex.reim.staff;

import android.support.v4.widget.SwipeRefreshLayout;

import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;

import com.pridevex.reim.R;

/**
 * Pull to refresh: fetches the member list from the server.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final StaffManageActivity activity;

    RefreshListener(StaffManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        if (NetworkUtils.isNetworkConnected())
        {
            activity.syncMembers();
        }
        else
        {
            // No request was sent, so no callback will come to clear the spinner.
            activity.refreshLayout.setRefreshing(false);
            ToastUtils.showToast(activity, R.string.error_get_data_network_unavailable);
        }
    }
}
