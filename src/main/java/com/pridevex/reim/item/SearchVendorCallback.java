/*
 * Wraps the reply to a keyword vendor search in a BusinessSearchResult. Depending on isOk, it then
 * either lists the vendors or shows a search error on the UI thread.
 */
package com.pridevex.reim.item;

import app.http.ResponseCallback;
import app.booking.parse.BusinessSearchResult;

class SearchVendorCallback implements ResponseCallback
{
    final PickVendorActivity activity;

    SearchVendorCallback(PickVendorActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response)
    {
        BusinessSearchResult result = new BusinessSearchResult(response);
        if (result.isOk())
            activity.runOnUiThread(new SearchVendorRunnable(this, result));
        else
            activity.runOnUiThread(new SearchVendorErrorRunnable(this));
    }
}
