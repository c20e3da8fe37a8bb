/*
 * Wraps the reply to a nearby-vendor lookup in a BusinessSearchResult. Depending on isOk, it then
 * either fills the vendor list or shows a search error on the UI thread.
 */
package com.pridevex.reim.item;

import app.http.ResponseCallback;
import app.booking.parse.BusinessSearchResult;

class NearbyVendorCallback implements ResponseCallback
{
    final PickVendorActivity activity;

    NearbyVendorCallback(PickVendorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response)
    {
        BusinessSearchResult result = new BusinessSearchResult(response);
        if (result.isOk())
            activity.runOnUiThread(new NearbyVendorRunnable(this, result));
        else
            activity.runOnUiThread(new NearbyVendorErrorRunnable(this));
    }
}
