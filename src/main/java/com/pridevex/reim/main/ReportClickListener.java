package com.pridevex.reim.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.Report;
import classes.utils.ToastUtils;

import com.pridevex.reim.report.ApproveReportActivity;
import com.pridevex.reim.report.EditReportActivity;
import com.pridevex.reim.report.ShowReportActivity;

/**
 * A report on the approvals tab opens the approval screen when it can be approved, else read-only.
 * On the reim tab an own report opens the editor when editable, else read-only; headers do nothing.
 */
class ReportClickListener implements AdapterView.OnItemClickListener {
    final ApprovalFragment fragment;

    ReportClickListener(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    private ReimFragment reim;

    ReportClickListener(ReimFragment fragment) {
        this((ApprovalFragment) null);
        reim = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (reim != null) {
            Report report = reim.displayReports.get(position);
            if (!report.getHeader().isEmpty())
                return;
            Intent intent = new Intent(reim.getBaseActivity(), report.isEditable() ? EditReportActivity.class : ShowReportActivity.class);
            intent.putExtra("report", report);
            intent.putExtra("myReport", true);
            ToastUtils.startActivity(reim.getBaseActivity(), intent);
            return;
        }
        // Row 0 is the list's pull header.
        if (position < 1 || position > fragment.reports.size())
            return;
        Report report = fragment.reports.get(position - 1);
        Intent intent = new Intent(fragment.getBaseActivity(), report.isApprovable() ? ApproveReportActivity.class : ShowReportActivity.class);
        intent.putExtra("report", report);
        intent.putExtra("myReport", false);
        ToastUtils.startActivity(fragment.getBaseActivity(), intent);
    }
}
