/*
 * Opens ShowItemActivity for a tapped item row of ShowReportActivity's list.
 */
package com.pridevex.reim.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;
import com.pridevex.reim.item.ShowItemActivity;

class ShowReportItemClickListener implements AdapterView.OnItemClickListener {
    final ShowReportActivity activity;

    ShowReportItemClickListener(ShowReportActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // Row 0 holds no item and is ignored, so row n shows itemList.get(n - 1). For the user's
        // own report the item is passed by its local ID, and otherwise by its server ID under a
        // different extra key.
        if (position > 0) {
            Intent intent = new Intent(activity, ShowItemActivity.class);
            if (activity.myReport)
                intent.putExtra("itemLocalID", activity.itemList.get(position - 1).getLocalID());
            else
                intent.putExtra("othersItemServerID", activity.itemList.get(position - 1).getServerID());
            UiUtils.startActivity(activity, intent);
        }
    }
}
