/*
 * Assigns ElongFragment's list view and prompt text from views found in source for ButterKnife;
 * findRequiredView fails when either id is absent. unbind clears both fields to null, after which
 * the fragment must not touch them.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class ElongFragment$$ViewBinder<T extends ElongFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expenseListView, "field 'expenseListView'");
    target.expenseListView = finder.castView(view, R.id.expenseListView, "field 'expenseListView'");
    view = finder.findRequiredView(source, R.id.promptTextView, "field 'promptTextView'");
    target.promptTextView = finder.castView(view, R.id.promptTextView, "field 'promptTextView'");
  }

  @Override public void unbind(T target) {
    target.expenseListView = null;
    target.promptTextView = null;
  }
}
