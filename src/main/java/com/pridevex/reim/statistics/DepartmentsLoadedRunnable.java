package com.pridevex.reim.statistics;

import classes.utils.DateUtils;
import classes.widget.LoadingDialog;

class DepartmentsLoadedRunnable implements Runnable {
    final DepartmentsCallback owner;

    DepartmentsLoadedRunnable(DepartmentsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the UI thread. It hides the dialog, redraws with the new list, ends any
        // pull-to-refresh and records the refresh time.
        LoadingDialog.dismiss();
        owner.activity.adapter.setDepartments(owner.activity.departments);
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.departmentListView.stopRefresh();
        owner.activity.departmentListView.setRefreshTime(DateUtils.formatDate(DateUtils.now(), true));
    }
}
