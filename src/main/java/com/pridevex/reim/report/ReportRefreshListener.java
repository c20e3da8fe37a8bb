/*
 * Reloads the batch list on a swipe when the network is up; otherwise it stops the spinner and
 * shows a network error toast.
 */
package com.pridevex.reim.report;

import android.support.v4.widget.SwipeRefreshLayout;

import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import com.pridevex.reim.R;

/**
 * Swipe to refresh on the batch approval list: reloads the reports when online.
 */
class ReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final BatchApproveActivity activity;

    ReportRefreshListener(BatchApproveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        if (NetworkUtils.isNetworkConnected())
        {
            activity.loadReports();
        }
        else
        {
            // No load starts here, so LoadReportsCallback.onFinish never runs to stop the spinner;
            // it is stopped directly instead.
            activity.refreshLayout.setRefreshing(false);
            ToastUtils.showToast(activity, R.string.error_refresh_network_unavailable);
        }
    }
}
