package com.pridevex.reim.main;

import android.view.View;

import butterknife.ButterKnife;

public class ReimFragment$$ViewBinder<T extends ReimFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493230, "field 'reportTitleTextView'");
    target.reportTitleTextView = finder.castView(view, 2131493230, "field 'reportTitleTextView'");
    view = finder.findRequiredView(source, 2131493231, "field 'reportLineView'");
    // Assigned without a cast because the field is declared as a plain View.
    target.reportLineView = view;
    view = finder.findRequiredView(source, 2131493232, "field 'itemTitleTextView'");
    target.itemTitleTextView = finder.castView(view, 2131493232, "field 'itemTitleTextView'");
    view = finder.findRequiredView(source, 2131493233, "field 'itemLineView'");
    target.itemLineView = view;
    view = finder.findRequiredView(source, 2131493234, "field 'allTextView'");
    target.allTextView = finder.castView(view, 2131493234, "field 'allTextView'");
    view = finder.findRequiredView(source, 2131493235, "field 'reportRefreshLayout'");
    target.reportRefreshLayout = finder.castView(view, 2131493235, "field 'reportRefreshLayout'");
    view = finder.findRequiredView(source, 2131493118, "field 'reportListView'");
    target.reportListView = finder.castView(view, 2131493118, "field 'reportListView'");
    view = finder.findRequiredView(source, 2131493236, "field 'itemRefreshLayout'");
    target.itemRefreshLayout = finder.castView(view, 2131493236, "field 'itemRefreshLayout'");
    view = finder.findRequiredView(source, 2131493002, "field 'itemListView'");
    target.itemListView = finder.castView(view, 2131493002, "field 'itemListView'");
    view = finder.findRequiredView(source, 2131493119, "field 'noReportLayout'");
    target.noReportLayout = finder.castView(view, 2131493119, "field 'noReportLayout'");
    view = finder.findRequiredView(source, 2131493003, "field 'noItemLayout'");
    target.noItemLayout = finder.castView(view, 2131493003, "field 'noItemLayout'");
    view = finder.findRequiredView(source, 2131493237, "field 'reportGuideImageView'");
    target.reportGuideImageView = finder.castView(view, 2131493237, "field 'reportGuideImageView'");
    view = finder.findRequiredView(source, 2131493238, "field 'itemGuideImageView'");
    target.itemGuideImageView = finder.castView(view, 2131493238, "field 'itemGuideImageView'");
  }

  /**
   * After this, every view field is null. Code that touches the views must run only while they are
   * bound.
   */
  @Override public void unbind(T target) {
    target.reportTitleTextView = null;
    target.reportLineView = null;
    target.itemTitleTextView = null;
    target.itemLineView = null;
    target.allTextView = null;
    target.reportRefreshLayout = null;
    target.reportListView = null;
    target.itemRefreshLayout = null;
    target.itemListView = null;
    target.noReportLayout = null;
    target.noItemLayout = null;
    target.reportGuideImageView = null;
    target.itemGuideImageView = null;
  }
}
