/*
 * Connects EditProxyActivity's two checkmark ImageViews to its layout: when the activity binds
 * through ButterKnife, bind finds each view by id in the source and casts it to the field type.
 */
package com.pridevex.reim.me;

import android.view.View;

import com.pridevex.reim.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class EditProxyActivity$$ViewBinder<T extends EditProxyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submitCheckImageView, "field 'submitCheckImageView'");
    target.submitCheckImageView = finder.castView(view, R.id.submitCheckImageView, "field 'submitCheckImageView'");
    view = finder.findRequiredView(source, R.id.approveCheckImageView, "field 'approveCheckImageView'");
    target.approveCheckImageView = finder.castView(view, R.id.approveCheckImageView, "field 'approveCheckImageView'");
  }

  /**
   * Nulling both fields drops the activity's hold on views of a layout that is going away.
   */
  @Override public void unbind(T target) {
    target.submitCheckImageView = null;
    target.approveCheckImageView = null;
  }
}
