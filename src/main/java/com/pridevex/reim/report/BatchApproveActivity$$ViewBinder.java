package com.pridevex.reim.report;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the title, refresh layout and empty-state layout by resource id. All three are required,
 * so a layout missing one fails at bind. unbind nulls them so the activity stops holding the
 * views.
 */
public class BatchApproveActivity$$ViewBinder<T extends BatchApproveActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492998, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131492998, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131492975, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131492975, "field 'refreshLayout'");
    view = finder.findRequiredView(source, 2131493119, "field 'noReportLayout'");
    target.noReportLayout = finder.castView(view, 2131493119, "field 'noReportLayout'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.refreshLayout = null;
    target.noReportLayout = null;
  }
}
