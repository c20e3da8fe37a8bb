/*
 * Fills PickLocationActivity's four view fields from its layout: bind finds each view by id in
 * source, casts it to the field's type and assigns it, and unbind sets the same four fields back
 * to null. The fields must stay package-visible because they are assigned here directly.
 */
package com.pridevex.reim.item;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class PickLocationActivity$$ViewBinder<T extends com.pridevex.reim.item.PickLocationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is absent, so binding stops at
    // that view.
    view = finder.findRequiredView(source, R.id.locationEditText, "field 'locationEditText'");
    target.locationEditText = finder.castView(view, R.id.locationEditText, "field 'locationEditText'");
    view = finder.findRequiredView(source, R.id.locationListView, "field 'locationListView'");
    target.locationListView = finder.castView(view, R.id.locationListView, "field 'locationListView'");
    view = finder.findRequiredView(source, R.id.indexLayout, "field 'indexLayout'");
    target.indexLayout = finder.castView(view, R.id.indexLayout, "field 'indexLayout'");
    view = finder.findRequiredView(source, R.id.centralTextView, "field 'centralTextView'");
    target.centralTextView = finder.castView(view, R.id.centralTextView, "field 'centralTextView'");
  }

  @Override public void unbind(T target) {
    target.locationEditText = null;
    target.locationListView = null;
    target.indexLayout = null;
    target.centralTextView = null;
  }
}
