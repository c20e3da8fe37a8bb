/*
 * Parses a RateList response and, on success, stores its rates in the activity's rateManager; a
 * failed response leaves the existing rates untouched.
 */
package com.pridevex.reim.main;

import app.http.ResponseCallback;
import app.exchange.RateList;

class ItemUpdateCallback implements ResponseCallback {
    final MainActivity activity;

    ItemUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        RateList result = new RateList(data);
        if (result.isSuccess()) {
            this.activity.rateManager.setRates(result.getRates());
        }
    }
}
