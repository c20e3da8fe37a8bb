/*
 * Connects the four views ApprovalFragment uses (search bar, swipe-refresh layout, report list and
 * empty-state layout) by finding each required id in source and casting it to the field's type. A
 * missing id makes findRequiredView fail during bind. unbind sets the same four fields back to
 * null, so the fragment must not touch them after that.
 */
package com.pridevex.reim.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class ApprovalFragment$$ViewBinder<T extends ApprovalFragment> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.searchBar = finder.castView((View) finder.findRequiredView(source, R.id.layoutSearch, "field 'searchBar'"), R.id.layoutSearch, "field 'searchBar'");
    target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.reportListView = finder.castView((View) finder.findRequiredView(source, R.id.lvReports, "field 'reportListView'"), R.id.lvReports, "field 'reportListView'");
    target.noReportLayout = finder.castView((View) finder.findRequiredView(source, R.id.layoutNoReport, "field 'noReportLayout'"), R.id.layoutNoReport, "field 'noReportLayout'");
  }

  @Override
  public void unbind(T target) {
    target.searchBar = null;
    target.refreshLayout = null;
    target.reportListView = null;
    target.noReportLayout = null;
  }
}
