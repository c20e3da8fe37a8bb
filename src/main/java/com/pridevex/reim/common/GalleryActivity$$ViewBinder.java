/*
 * ButterKnife binder for GalleryActivity. bind looks up two required views in the source and
 * assigns them to the activity's fields, and unbind sets both fields back to null so the activity
 * no longer holds the views.
 */
package com.pridevex.reim.common;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error when the id is absent from the source rather than leaving
    // the field null, so the content view must already be set.
    view = finder.findRequiredView(source, R.id.noImageTextView, "field 'noImageTextView'");
    target.noImageTextView = finder.castView(view, R.id.noImageTextView, "field 'noImageTextView'");
    view = finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, R.id.confirmButton, "field 'confirmButton'");
  }

  @Override public void unbind(T target) {
    target.noImageTextView = null;
    target.confirmButton = null;
  }
}
