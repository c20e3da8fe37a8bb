/*
 * Opens the item editor for a tapped report item, passing source 4 and the item's server ID. The
 * editor is started through the UiUtils forward helper.
 */
package com.pridevex.reim.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import classes.model.ReportItem;
import classes.utils.UiUtils;

import com.pridevex.reim.item.EditItemActivity;

class ApproveReportItemClickListener implements AdapterView.OnItemClickListener
{
    final ApproveReportActivity activity;

    ApproveReportItemClickListener(ApproveReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // the first row is the list header
        if (position > 0)
        {
            // List rows are one ahead of items: tapping row 3 opens items.get(2), and row 0 does
            // nothing.
            ReportItem reportItem = (ReportItem) activity.items.get(position - 1);

            Intent intent = new Intent(activity, EditItemActivity.class);
            intent.putExtra("source", 4);
            intent.putExtra("itemServerID", reportItem.getServerID());
            UiUtils.goForward(activity, intent);
        }
    }
}
