package com.pridevex.reim.common;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UpdateActivity$$ViewBinder<T extends UpdateActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558713, "field 'leftCloudImageView'");
    target.leftCloudImageView = finder.castView(view, 2131558713, "field 'leftCloudImageView'");
    view = finder.findRequiredView(source, 2131558711, "field 'rightCloudImageView'");
    target.rightCloudImageView = finder.castView(view, 2131558711, "field 'rightCloudImageView'");
  }

  @Override public void unbind(T target) {
    target.leftCloudImageView = null;
    target.rightCloudImageView = null;
  }
}
