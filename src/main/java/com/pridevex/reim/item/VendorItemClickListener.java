/*
 * Finishes the vendor picker with the tapped row's vendor as the result, after hiding the
 * keyboard.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.VendorItem;
import classes.utils.UiUtils;

class VendorItemClickListener implements AdapterView.OnItemClickListener
{
    final PickVendorActivity activity;

    VendorItemClickListener(PickVendorActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
    {
        activity.hideKeyboard();
        VendorItem vendor = activity.adapter.getVendor(position);
        // The result carries the vendor's name, latitude and longitude, while manual input returns
        // only the name under the same "vendor" key.
        Intent intent = new Intent();
        intent.putExtra("vendor", vendor.getName());
        intent.putExtra("latitude", vendor.getLatitude());
        intent.putExtra("longitude", vendor.getLongitude());
        UiUtils.finishWithResult(activity, intent);
    }
}
