/*
 * Posted by ItemDetailCallback when an item detail request fails: closes the loading dialog and
 * toasts the failed-to-get-detail text together with the server's message.
 */
package com.pridevex.reim.main;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

import app.exchange.OrderIdHolder;

class ItemDetailErrorRunnable implements Runnable {
    final ItemDetailCallback callback;

    final OrderIdHolder response;

    ItemDetailErrorRunnable(ItemDetailCallback callback, OrderIdHolder response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.fragment.getActivity(),
                R.string.failed_to_get_detail, response.getMessage());
    }
}
