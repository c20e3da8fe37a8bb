/*
 * Handles taps on BatchApproveActivity's list. Only report rows whose item is checkable toggle
 * their selection. After a toggle the list redraws, the title updates, and the select-all label is
 * chosen by comparing the selection size with the count of checkable reports.
 */
package com.pridevex.reim.report;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import classes.model.BatchReportItem;
import com.pridevex.reim.R;

/**
 * A tap on a selectable report row of the batch list selects or unselects it; the title and the
 * select-all label follow the selection.
 */
class ReportItemClickListener implements AdapterView.OnItemClickListener
{
    final BatchApproveActivity activity;
    final TextView selectAllView;

    ReportItemClickListener(BatchApproveActivity activity, TextView selectAllView)
    {
        this.activity = activity;
        this.selectAllView = selectAllView;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Non-report rows and reports that can't be checked ignore the tap.
        if (activity.adapter.isReport(position) && activity.adapter.getItemAt(position).isCheckable())
        {
            activity.adapter.toggleSelection(position);
            activity.adapter.notifyDataSetChanged();
            activity.updateTitle();
            // Counted afresh on each tap over all reports. With 5 reports of which 3 are
            // checkable, 3 selected shows unselect all and 2 selected shows select all.
            int checkable = 0;
            for (BatchReportItem report : activity.reports)
            {
                checkable += report.isCheckable() ? 1 : 0;
            }
            selectAllView.setText(activity.selectedReports.size() == checkable ? R.string.unselect_all : R.string.select_all);
        }
    }
}
