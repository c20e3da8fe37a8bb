/*
 * Handles long presses on either report list, choosing the branch by the constructor used: a
 * non-null reim means the reim tab, otherwise the approvals fragment. The pressed report is stored
 * on its fragment before the dialog opens, because the dialog's actions work on that stored
 * report.
 */
package com.pridevex.reim.main;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.pridevex.reim.R;

/**
 * A long press on a report of the approvals tab offers to export it; on the reim tab, to export or
 * delete it.
 */
class ReportLongClickListener implements AdapterView.OnItemLongClickListener {
    /**
     * Null when built for the reim tab.
     */
    final ApprovalFragment fragment;

    ReportLongClickListener(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    private ReimFragment reim;

    ReportLongClickListener(ReimFragment fragment) {
        // Chaining with null leaves fragment null, and onItemLongClick picks its branch by whether
        // reim is set.
        this((ApprovalFragment) null);
        reim = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (reim != null) {
            // Header rows return false, so the press is not consumed.
            if (!reim.displayReports.get(position).getHeader().isEmpty())
                return false;
            // Stored first because the export and delete handlers read currentReport, not the
            // position.
            reim.currentReport = reim.displayReports.get(position);
            new AlertDialog.Builder(reim.getBaseActivity())
                    .setItems(new CharSequence[]{reim.getString(R.string.export), reim.getString(R.string.delete)}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which follows the item array's order: 0 is export, 1 is delete.
                            if (which == 0)
                                reim.onExportReport();
                            else
                                reim.showDeleteReportDialog();
                        }
                    }).show();
            return true;
        }
        // Position 0 is the list's pull header, so positions 1 to size map to reports[position -
        // 1], e.g. position 1 is the first report.
        if (position < 1 || position > fragment.reports.size())
            return false;
        fragment.selectedReport = fragment.reports.get(position - 1);
        new AlertDialog.Builder(fragment.getBaseActivity())
                .setItems(new CharSequence[]{fragment.getString(R.string.export)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragment.onExportClick();
                    }
                }).show();
        return true;
    }
}
