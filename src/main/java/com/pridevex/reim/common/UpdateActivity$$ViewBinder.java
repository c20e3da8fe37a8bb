/*
 * ButterKnife binder for UpdateActivity. bind assigns the left and right cloud image views found
 * in the source to the activity's fields, and unbind sets both back to null.
 */
package com.pridevex.reim.common;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class UpdateActivity$$ViewBinder<T extends UpdateActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout lacking either id makes binding fail instead of leaving
    // a null field that startCloudAnimation would later dereference.
    view = finder.findRequiredView(source, R.id.leftCloudImageView, "field 'leftCloudImageView'");
    target.leftCloudImageView = finder.castView(view, R.id.leftCloudImageView, "field 'leftCloudImageView'");
    view = finder.findRequiredView(source, R.id.rightCloudImageView, "field 'rightCloudImageView'");
    target.rightCloudImageView = finder.castView(view, R.id.rightCloudImageView, "field 'rightCloudImageView'");
  }

  @Override public void unbind(T target) {
    target.leftCloudImageView = null;
    target.rightCloudImageView = null;
  }
}
