/*
 * Runs on the UI thread with a successful department reply. It dismisses the loading dialog,
 * replaces the activity's shared list contents with the returned departments and redraws the
 * adapter. It then ends the pull refresh and stamps the refresh time with the current date.
 */
package com.pridevex.reim.statistics;

import app.booking.model.DeptListLoader;
import classes.utils.DateUtils;
import classes.widget.LoadingDialog;

class DepartmentsLoadedRunnable implements Runnable {
    final DepartmentsCallback owner;
    final DeptListLoader loader;

    DepartmentsLoadedRunnable(DepartmentsCallback owner, DeptListLoader loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        owner.activity.departments.clear();
        owner.activity.departments.addAll(loader.getDepts());
        owner.activity.adapter.setDepartments(owner.activity.departments);
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.departmentListView.stopRefresh();
        owner.activity.departmentListView.setRefreshTime(DateUtils.formatDate(DateUtils.now(), true));
    }
}
