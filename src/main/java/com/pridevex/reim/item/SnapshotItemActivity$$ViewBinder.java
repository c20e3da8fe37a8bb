/*
 * Connects the activity's amount TextView and currency-symbol TextView to their layout ids. bind
 * looks up each view in the source and casts it into the target's field, and unbind clears both
 * fields again.
 */
package com.pridevex.reim.item;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevex.reim.R;

public class SnapshotItemActivity$$ViewBinder<T extends com.pridevex.reim.item.SnapshotItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the layout.
    view = finder.findRequiredView(source, R.id.symbolTextView, "field 'symbolTextView'");
    target.symbolTextView = finder.castView(view, R.id.symbolTextView, "field 'symbolTextView'");
    view = finder.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'");
    target.amountTextView = finder.castView(view, R.id.amountTextView, "field 'amountTextView'");
  }

  @Override public void unbind(T target) {
    target.symbolTextView = null;
    target.amountTextView = null;
  }
}
