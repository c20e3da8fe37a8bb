/*
 * On pull-to-refresh, calls subscribeEvents when a network is available. Otherwise it stops the
 * spinner at once, because no request runs that could stop it.
 */
package com.pridevex.reim.bank;

import android.support.v4.widget.SwipeRefreshLayout;

import classes.utils.NetworkUtils;

/**
 * Pull to refresh: asks the server again.
 */
class BankRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    final PickBankActivity activity;

    BankRefreshListener(PickBankActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        if (NetworkUtils.isNetworkAvailable())
            activity.subscribeEvents();
        else
            activity.refreshLayout.setRefreshing(false);
    }
}
