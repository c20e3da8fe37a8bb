package com.pridevex.reim.main;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.pridevex.reim.R;

/**
 * A long press on a report of the approvals tab offers to export it.
 */
class ReportLongClickListener implements AdapterView.OnItemLongClickListener {
    final ApprovalFragment fragment;

    ReportLongClickListener(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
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
