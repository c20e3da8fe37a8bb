/*
 * On a long press of any row after the first, stores the pressed report in the fragment and opens
 * its action dialog. The report comes from the own list in view mode 0 and from the others' list
 * otherwise. Returns true so the press is consumed.
 */
package com.pridevex.reim.main;

import android.view.View;
import android.widget.AdapterView;

import classes.utils.ReimApplication;

class ReportItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ReportFragment fragment;

    ReportItemLongClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            fragment.report = ReimApplication.getViewMode() == 0 ? fragment.mineDisplayReports.get(position - 1)
                    : fragment.othersDisplayReports.get(position - 1);
            fragment.showActionDialog();
        }
        return true;
    }
}
