package com.pridevex.reim.main;

import classes.model.ReportItem;

import app.http.ResponseCallback;
import app.exchange.OrderIdHolder;

class ItemDetailCallback implements ResponseCallback {
    final ItemFragment fragment;

    final ReportItem item;

    ItemDetailCallback(ItemFragment fragment, ReportItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onResult(Object response) {
        // While the fragment is attached, both outcomes are posted to the UI thread: success
        // refreshes this item, failure shows the server message.
        if (fragment.getActivity() == null) {
            return;
        }
        OrderIdHolder result = new OrderIdHolder(response);
        if (result.isSuccess()) {
            fragment.getActivity().runOnUiThread(new ItemDetailRefreshRunnable(this));
        } else {
            fragment.getActivity().runOnUiThread(new ItemDetailErrorRunnable(this, result));
        }
    }
}
