package com.pridevex.reim.report;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import classes.widget.SearchBar;
import classes.widget.XListView.XListView;

public class ProcessedActivity$$ViewBinder<T extends ProcessedActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492974, "field 'searchBar'");
    target.searchBar = finder.castView(view, 2131492974, "field 'searchBar'");
    view = finder.findRequiredView(source, 2131492975, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131492975, "field 'refreshLayout'");
    view = finder.findRequiredView(source, 2131493118, "field 'reportListView'");
    target.reportListView = finder.castView(view, 2131493118, "field 'reportListView'");
    view = finder.findRequiredView(source, 2131493119, "field 'noReportLayout'");
    target.noReportLayout = finder.castView(view, 2131493119, "field 'noReportLayout'");
  }

  /**
   * Clears every bound field so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.searchBar = null;
    target.refreshLayout = null;
    target.reportListView = null;
    target.noReportLayout = null;
  }
}
