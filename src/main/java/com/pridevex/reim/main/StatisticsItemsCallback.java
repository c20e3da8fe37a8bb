/*
 * Wraps an id list response and, while the fragment is attached, passes it with the title to
 * StatisticsItemsRunnable on the UI thread. Success is checked in the runnable, not here.
 */
package com.pridevex.reim.main;

import app.http.ResponseCallback;
import app.booking.model.IntListLoader;

class StatisticsItemsCallback implements ResponseCallback {
    final StatisticsFragment fragment;

    final String title;

    StatisticsItemsCallback(StatisticsFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onResult(Object response) {
        IntListLoader data = new IntListLoader(response);
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new StatisticsItemsRunnable(this, data));
        }
    }
}
