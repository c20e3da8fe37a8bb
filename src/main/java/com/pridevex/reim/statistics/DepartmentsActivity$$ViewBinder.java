/*
 * Fills DepartmentsActivity's departmentListView with the lv_department view when ButterKnife.bind
 * runs, failing if that view is absent, and sets the field back to null on unbind.
 */
package com.pridevex.reim.statistics;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevex.reim.R;

public class DepartmentsActivity$$ViewBinder<T extends DepartmentsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.departmentListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_department, "field 'departmentListView'"), R.id.lv_department, "field 'departmentListView'");
    }

    @Override
    public void unbind(T target) {

        target.departmentListView = null;
    }
}
