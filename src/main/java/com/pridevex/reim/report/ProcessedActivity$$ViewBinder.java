/*
 * Butter Knife view binder that copies four views of ProcessedActivity's layout into its annotated
 * fields and clears them again on unbind.
 */
package com.pridevex.reim.report;

import com.pridevex.reim.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import classes.widget.SearchBar;
import classes.widget.XListView.XListView;

public class ProcessedActivity$$ViewBinder<T extends ProcessedActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up as required, so a layout lacking any of these ids fails here with the
   * quoted field name in the message, and castView then converts the view to the field's declared
   * type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchBar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.searchBar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.reportListView, "field 'reportListView'");
    target.reportListView = finder.castView(view, R.id.reportListView, "field 'reportListView'");
    view = finder.findRequiredView(source, R.id.noReportLayout, "field 'noReportLayout'");
    target.noReportLayout = finder.castView(view, R.id.noReportLayout, "field 'noReportLayout'");
  }

  /**
   * Nulls the fields so the activity no longer holds the views; after this they must not be used
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.searchBar = null;
    target.refreshLayout = null;
    target.reportListView = null;
    target.noReportLayout = null;
  }
}
