/*
 * Maps a tap on FinishedActivity's list to the report it shows and opens that report in
 * ShowReportActivity, marked as the user's own.
 */
package com.pridevex.reim.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;

/**
 * Opens a finished report read-only (row 0 of the list is its header).
 */
class FinishedItemClickListener implements AdapterView.OnItemClickListener
{
    final FinishedActivity activity;

    FinishedItemClickListener(FinishedActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Position 0 is the header, and positions past the last report are ignored; position 3
        // opens reports.get(2).
        if (position > 0 && position <= activity.reports.size())
        {
            Intent intent = new Intent(activity, ShowReportActivity.class);
            intent.putExtra("report", activity.reports.get(position - 1));
            intent.putExtra("myReport", true);
            UiUtils.startActivity(activity, intent);
        }
    }
}
