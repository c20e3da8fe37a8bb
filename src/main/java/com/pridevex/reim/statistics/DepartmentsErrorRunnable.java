/*
 * Runs on the UI thread when loading departments fails: dismisses the loading dialog, ends the
 * list's pull-refresh state and shows a load-error toast with the reply's message.
 */
package com.pridevex.reim.statistics;

import app.booking.model.DeptListLoader;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class DepartmentsErrorRunnable implements Runnable {
    final DepartmentsCallback owner;
    final DeptListLoader response;

    DepartmentsErrorRunnable(DepartmentsCallback owner, DeptListLoader response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        owner.activity.departmentListView.stopRefresh();
        UiUtils.showToast(owner.activity, R.string.error_load_data, response.getMessage());
    }

}
