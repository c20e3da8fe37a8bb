/*
 * Shows the vendors from a successful nearby lookup in the picker's list on the UI thread. If none
 * came back, it shows an empty-result toast instead.
 */
package com.pridevex.reim.item;

import app.booking.parse.BusinessSearchResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class NearbyVendorRunnable implements Runnable
{
    final NearbyVendorCallback parent;
    final BusinessSearchResult result;

    NearbyVendorRunnable(NearbyVendorCallback parent, BusinessSearchResult result)
    {
        this.parent = parent;
        this.result = result;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        if (!result.getBusinesses().isEmpty())
        {
            // The flag passed is true here, while keyword search results pass false.
            parent.activity.adapter.setItems(result.getBusinesses(), true);
            parent.activity.adapter.notifyDataSetChanged();
        }
        else
            UiUtils.showToast(parent.activity, R.string.error_empty_vendor);
    }
}
