/*
 * On the UI thread, opens ItemsActivity for a statistics entry when its id list loaded, passing
 * mineData true, the title and the ids. On failure it shows a failed-to-get-data toast without any
 * server message.
 */
package com.pridevex.reim.main;

import android.content.Intent;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;
import com.pridevex.reim.statistics.ItemsActivity;

import app.booking.model.IntListLoader;

class StatisticsItemsRunnable implements Runnable {
    final StatisticsItemsCallback callback;

    final IntListLoader response;

    StatisticsItemsRunnable(StatisticsItemsCallback callback, IntListLoader response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // Both branches dismiss the loading dialog first, whether they navigate or toast.
        if (response.isSuccess()) {
            LoadingDialog.dismiss();
            Intent intent = new Intent(callback.fragment.getActivity(), ItemsActivity.class);
            intent.putExtra("mineData", true);
            intent.putExtra("title", callback.title);
            intent.putIntegerArrayListExtra("idList", response.getIds());
            UiUtils.startActivity(callback.fragment.getActivity(), intent);
        } else {
            LoadingDialog.dismiss();
            UiUtils.showToast(callback.fragment.getActivity(), R.string.failed_to_get_data);
        }
    }
}
