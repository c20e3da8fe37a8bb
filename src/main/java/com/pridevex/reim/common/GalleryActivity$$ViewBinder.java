package com.pridevex.reim.common;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558488, "field 'noImageTextView'");
    target.noImageTextView = finder.castView(view, 2131558488, "field 'noImageTextView'");
    view = finder.findRequiredView(source, 2131558489, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, 2131558489, "field 'confirmButton'");
  }

  @Override public void unbind(T target) {
    target.noImageTextView = null;
    target.confirmButton = null;
  }
}
