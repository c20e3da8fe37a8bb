/*
 * Handles the user's own statistics response. Success posts StatisticsSuccessRunnable and failure
 * posts StatisticsErrorRunnable, in both cases only while the fragment is attached.
 */
package com.pridevex.reim.main;

import classes.utils.DateUtils;

import app.http.ResponseCallback;
import app.booking.model.PricingInfo;

class StatisticsCallback implements ResponseCallback {
    final StatisticsFragment fragment;

    StatisticsCallback(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        PricingInfo info = new PricingInfo(result);
        if (info.isSuccess()) {
            // Done before the attachment check, so the loaded flag and the saved update time
            // persist even when no UI update is posted.
            fragment.mineLoaded = true;
            fragment.statService.setMineUpdateTime(DateUtils.now());
            fragment.statService.save();
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new StatisticsSuccessRunnable(this, info));
            }
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new StatisticsErrorRunnable(this, info));
        }
    }
}
