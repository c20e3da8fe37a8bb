/*
 * Binds FinishedActivity's search bar, report list and empty-state layout by id when ButterKnife
 * binds the activity, and casts each view to its declared field type. findRequiredView fails with
 * the quoted field description if an id is missing. unbind clears all three references.
 */
package com.pridevex.reim.report;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FinishedActivity$$ViewBinder<T extends FinishedActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchBar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.searchBar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.reportListView, "field 'reportListView'");
    target.reportListView = finder.castView(view, R.id.reportListView, "field 'reportListView'");
    view = finder.findRequiredView(source, R.id.noReportLayout, "field 'noReportLayout'");
    target.noReportLayout = finder.castView(view, R.id.noReportLayout, "field 'noReportLayout'");
  }

  @Override public void unbind(T target) {
    target.searchBar = null;
    target.reportListView = null;
    target.noReportLayout = null;
  }
}
