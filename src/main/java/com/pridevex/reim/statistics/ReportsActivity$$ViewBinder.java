/*
 * Fills ReportsActivity's reportListView with the lv_reports view during ButterKnife.bind, failing
 * if that view is missing, and clears the field to null on unbind.
 */
package com.pridevex.reim.statistics;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevex.reim.R;

public class ReportsActivity$$ViewBinder<T extends ReportsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.reportListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_reports, "field 'reportListView'"), R.id.lv_reports, "field 'reportListView'");
    }

    @Override
    public void unbind(T target) {

        target.reportListView = null;
    }
}
