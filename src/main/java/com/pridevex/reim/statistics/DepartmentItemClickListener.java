/*
 * Drills down from a tapped department statistics row. A row that is itself a department opens
 * another DepartmentsActivity for it; any other row opens ReportsActivity with its name as title
 * and its id as userID. Both carry the current year and month.
 */
package com.pridevex.reim.statistics;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.Department;
import classes.utils.UiUtils;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentsActivity activity;

    DepartmentItemClickListener(DepartmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 skips the list's header row, so position 1 maps to departments index 0.
        Department department = activity.departments.get(position - 1);
        if (department.isDept()) {
            Intent intent = new Intent(activity, DepartmentsActivity.class);
            intent.putExtra("year", activity.year);
            intent.putExtra("month", activity.month);
            intent.putExtra("department", activity.departments.get(position - 1));
            UiUtils.startActivityAnimated(activity, intent);
        } else {
            Intent intent = new Intent(activity, ReportsActivity.class);
            intent.putExtra("title", department.getName());
            intent.putExtra("year", activity.year);
            intent.putExtra("month", activity.month);
            intent.putExtra("userID", activity.departments.get(position - 1).getId());
            UiUtils.startActivityAnimated(activity, intent);
        }
    }

}
