/*
 * Opens the tapped report, choosing the list by the global view mode: mode 0 uses
 * mineDisplayReports and any other mode uses othersDisplayReports. Rows whose report has errors do
 * nothing. Otherwise the report is stored under the fragment's scroll-to field and passed to the
 * next screen as a serializable "report" extra.
 */
package com.pridevex.reim.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import classes.model.Report;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;

import com.pridevex.reim.report.ApproveReportActivity;
import com.pridevex.reim.report.EditReportActivity;
import com.pridevex.reim.report.ShowReportActivity;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    final ReportFragment fragment;

    ReportItemClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a report in either branch; row n maps to index n - 1 of the display
        // list.
        if (ReimApplication.getViewMode() == 0
                && position > 0) {
            Report report = fragment.mineDisplayReports.get(position - 1);
            if (!report.getErrors().isEmpty()) {
                return;
            }
            // Own reports are remembered by local id, while the others' branch below stores the
            // server id.
            fragment.mineScrollToId = report.getLocalId();
            Bundle bundle = new Bundle();
            bundle.putSerializable("report", report);
            Intent intent = new Intent();
            // Editable own reports open the editor without a myReport flag; the rest open
            // ShowReportActivity with myReport true.
            if (report.isEditable()) {
                intent.setClass(fragment.getActivity(), EditReportActivity.class);
            } else {
                bundle.putBoolean("myReport", true);
                intent.setClass(fragment.getActivity(), ShowReportActivity.class);
            }
            intent.putExtras(bundle);
            UiUtils.startActivity(fragment.getActivity(), intent);
        } else if (position > 0) {
            Report report = fragment.othersDisplayReports.get(position - 1);
            if (!report.getErrors().isEmpty()) {
                return;
            }
            fragment.othersScrollToId = report.getServerId();
            Bundle bundle = new Bundle();
            bundle.putSerializable("report", report);
            Intent intent = new Intent();
            // Approvable reports open the approval screen without a myReport flag; the rest open
            // ShowReportActivity with myReport false.
            if (report.isApprovable()) {
                intent.setClass(fragment.getActivity(), ApproveReportActivity.class);
            } else {
                bundle.putBoolean("myReport", false);
                intent.setClass(fragment.getActivity(), ShowReportActivity.class);
            }
            intent.putExtras(bundle);
            UiUtils.startActivity(fragment.getActivity(), intent);
        }
    }
}
