/*
 * Puts the vendors from a successful keyword search into the picker's list on the UI thread. If
 * none came back, it shows an empty-result toast and leaves the list unchanged.
 */
package com.pridevex.reim.item;

import app.booking.parse.BusinessSearchResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class SearchVendorRunnable implements Runnable
{
    final SearchVendorCallback parent;
    final BusinessSearchResult result;

    SearchVendorRunnable(SearchVendorCallback parent, BusinessSearchResult result)
    {
        this.parent = parent;
        this.result = result;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        if (!result.getBusinesses().isEmpty())
        {
            // The flag is false here and true for nearby results.
            parent.activity.adapter.setItems(result.getBusinesses(), false);
            parent.activity.adapter.notifyDataSetChanged();
        }
        else
            UiUtils.showToast(parent.activity, R.string.error_empty_vendor);
    }
}
