/*
 * Binds BatchApproveActivity's title text, swipe-refresh layout and empty-state layout by id when
 * ButterKnife binds the activity, and casts each found view to its field type. The refresh layout
 * is looked up under approveSwipeRefreshLayout but stored in refreshLayout. unbind clears all
 * three fields.
 */
package com.pridevex.reim.report;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BatchApproveActivity$$ViewBinder<T extends BatchApproveActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.approveSwipeRefreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.approveSwipeRefreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.noReportLayout, "field 'noReportLayout'");
    target.noReportLayout = finder.castView(view, R.id.noReportLayout, "field 'noReportLayout'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.refreshLayout = null;
    target.noReportLayout = null;
  }
}
