package com.pridevex.reim.report;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the search bar, report list and empty-state layout by resource id, and all three are
 * required. unbind nulls them, which is the case clearSearch checks for.
 */
public class FinishedActivity$$ViewBinder<T extends FinishedActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492974, "field 'searchBar'");
    target.searchBar = finder.castView(view, 2131492974, "field 'searchBar'");
    view = finder.findRequiredView(source, 2131493118, "field 'reportListView'");
    target.reportListView = finder.castView(view, 2131493118, "field 'reportListView'");
    view = finder.findRequiredView(source, 2131493119, "field 'noReportLayout'");
    target.noReportLayout = finder.castView(view, 2131493119, "field 'noReportLayout'");
  }

  @Override public void unbind(T target) {
    target.searchBar = null;
    target.reportListView = null;
    target.noReportLayout = null;
  }
}
