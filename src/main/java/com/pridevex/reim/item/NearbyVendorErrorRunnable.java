/*
 * Closes the loading dialog and shows a vendor-search error toast when the nearby lookup fails.
 */
package com.pridevex.reim.item;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class NearbyVendorErrorRunnable implements Runnable
{
    final NearbyVendorCallback parent;

    NearbyVendorErrorRunnable(NearbyVendorCallback parent)
    {
        this.parent = parent;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(parent.activity, R.string.error_search_vendor);
    }
}
