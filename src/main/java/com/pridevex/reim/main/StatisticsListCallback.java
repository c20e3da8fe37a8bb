/*
 * Handles the catalog statistics response: success marks the catalog loaded and saves its update
 * time, then shows the data; failure shows an error.
 */
package com.pridevex.reim.main;

import classes.utils.DateUtils;

import app.http.ResponseCallback;
import app.booking.model.CatalogLoader;

class StatisticsListCallback implements ResponseCallback {
    final StatisticsFragment fragment;

    StatisticsListCallback(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object response) {
        CatalogLoader result = new CatalogLoader(response);
        if (result.isSuccess()) {
            // The loaded flag and time are saved even if the fragment is detached or hidden. The
            // runnables are posted only when the fragment is attached and visible, so a hidden
            // fragment gets neither the data nor the error toast.
            fragment.catalogLoaded = true;
            fragment.statService.setCatalogUpdateTime(DateUtils.now());
            fragment.statService.save();
            if (fragment.getActivity() != null && fragment.visible) {
                fragment.getActivity().runOnUiThread(new StatisticsListSuccessRunnable(this, result));
            }
        } else {
            if (fragment.getActivity() != null && fragment.visible) {
                fragment.getActivity().runOnUiThread(new StatisticsListErrorRunnable(this, result));
            }
        }
    }

}
