/*
 * Connects the thirteen view fields of ReimFragment to views found by resource id in a given
 * source, and unbind sets the same thirteen fields back to null. Each lookup passes a description
 * naming the field, so ButterKnife can report which view is missing or has the wrong type.
 */
package com.pridevex.reim.main;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevex.reim.R;

/**
 * The type parameter lets subclasses of ReimFragment reuse this binder, since only the declared
 * fields are touched.
 */
public class ReimFragment$$ViewBinder<T extends ReimFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when the id is absent from source, so all
   * thirteen views must exist in the layout. Each castView then converts the found view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reportTitleTextView, "field 'reportTitleTextView'");
    target.reportTitleTextView = finder.castView(view, R.id.reportTitleTextView, "field 'reportTitleTextView'");
    // reportLineView and itemLineView are declared as plain View, so they are assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.reportLineView, "field 'reportLineView'");
    target.reportLineView = view;
    view = finder.findRequiredView(source, R.id.itemTitleTextView, "field 'itemTitleTextView'");
    target.itemTitleTextView = finder.castView(view, R.id.itemTitleTextView, "field 'itemTitleTextView'");
    view = finder.findRequiredView(source, R.id.itemLineView, "field 'itemLineView'");
    target.itemLineView = view;
    view = finder.findRequiredView(source, R.id.allTextView, "field 'allTextView'");
    target.allTextView = finder.castView(view, R.id.allTextView, "field 'allTextView'");
    view = finder.findRequiredView(source, R.id.reportRefreshLayout, "field 'reportRefreshLayout'");
    target.reportRefreshLayout = finder.castView(view, R.id.reportRefreshLayout, "field 'reportRefreshLayout'");
    view = finder.findRequiredView(source, R.id.reportListView, "field 'reportListView'");
    target.reportListView = finder.castView(view, R.id.reportListView, "field 'reportListView'");
    view = finder.findRequiredView(source, R.id.itemRefreshLayout, "field 'itemRefreshLayout'");
    target.itemRefreshLayout = finder.castView(view, R.id.itemRefreshLayout, "field 'itemRefreshLayout'");
    view = finder.findRequiredView(source, R.id.itemListView, "field 'itemListView'");
    target.itemListView = finder.castView(view, R.id.itemListView, "field 'itemListView'");
    view = finder.findRequiredView(source, R.id.noReportLayout, "field 'noReportLayout'");
    target.noReportLayout = finder.castView(view, R.id.noReportLayout, "field 'noReportLayout'");
    view = finder.findRequiredView(source, R.id.noItemLayout, "field 'noItemLayout'");
    target.noItemLayout = finder.castView(view, R.id.noItemLayout, "field 'noItemLayout'");
    view = finder.findRequiredView(source, R.id.reportGuideImageView, "field 'reportGuideImageView'");
    target.reportGuideImageView = finder.castView(view, R.id.reportGuideImageView, "field 'reportGuideImageView'");
    view = finder.findRequiredView(source, R.id.itemGuideImageView, "field 'itemGuideImageView'");
    target.itemGuideImageView = finder.castView(view, R.id.itemGuideImageView, "field 'itemGuideImageView'");
  }

  /**
   * Nulling every bound field drops the references to the view hierarchy. After this, fragment
   * code that touches these fields would hit null.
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
