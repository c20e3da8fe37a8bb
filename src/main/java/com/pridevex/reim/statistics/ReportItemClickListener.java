/*
 * Opens the report detail screen when a row of the report list is tapped. It sends
 * ShowReportActivity a Bundle holding the tapped report, myReport set to false and a source of 9.
 */
package com.pridevex.reim.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;

import com.pridevex.reim.report.ShowReportActivity;

import java.io.Serializable;

class ReportItemClickListener implements AdapterView.OnItemClickListener {

    final ReportsActivity activity;

    ReportItemClickListener(ReportsActivity activity) {
        this.activity = activity;
    }

    /**
     * Row positions run one ahead of the list, so tapping position 3 sends reports.get(2). Each
     * entry must be Serializable or the cast fails.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("myReport", false);
        // position 0 is the list header
        bundle.putSerializable("report", (Serializable) activity.reports.get(position - 1));
        bundle.putInt("source", 9);

        Intent newIntent = new Intent(activity, ShowReportActivity.class);
        newIntent.putExtras(bundle);
        UiUtils.startActivity(activity, newIntent);
    }

}
