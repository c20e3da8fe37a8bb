/*
 * Failure path for the user's own statistics: closes the loading dialog, stops the statistics list
 * refresh and toasts the failed-to-get-data text with the server's message.
 */
package com.pridevex.reim.main;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

import app.booking.model.PricingInfo;

class StatisticsErrorRunnable implements Runnable {
    final StatisticsCallback callback;

    final PricingInfo response;

    StatisticsErrorRunnable(StatisticsCallback callback, PricingInfo response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        callback.fragment.statListView.stopRefresh();
        UiUtils.showToast(callback.fragment.getActivity(), R.string.failed_to_get_data, response.getMessage());
    }
}
