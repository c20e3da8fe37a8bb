/*
 * Looks up the two views an AllActivity uses by id in source and casts each to its field's type;
 * findRequiredView fails when an id is absent, and unbind sets both fields back to null.
 */
package com.pridevex.reim.item;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class AllActivity$$ViewBinder<T extends AllActivity> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.itemListView = finder.castView((View) finder.findRequiredView(source, R.id.itemListView, "field 'itemListView'"), R.id.itemListView, "field 'itemListView'");
    target.noItemLayout = finder.castView((View) finder.findRequiredView(source, R.id.noResultLayout, "field 'noItemLayout'"), R.id.noResultLayout, "field 'noItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.itemListView = null;
    target.noItemLayout = null;
  }
}
