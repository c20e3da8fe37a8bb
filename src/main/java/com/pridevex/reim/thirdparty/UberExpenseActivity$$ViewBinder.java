package com.pridevex.reim.thirdparty;

import android.view.View;
import com.pridevex.reim.R;

/**
 * Binds expenseTextView and expenseListView by view id; findRequiredView fails if either view is
 * missing.
 */
public class UberExpenseActivity$$ViewBinder<T extends com.pridevex.reim.thirdparty.UberExpenseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expenseTextView, "field 'expenseTextView'");
    target.expenseTextView = finder.castView(view, R.id.expenseTextView, "field 'expenseTextView'");
    view = finder.findRequiredView(source, R.id.expenseListView, "field 'expenseListView'");
    target.expenseListView = finder.castView(view, R.id.expenseListView, "field 'expenseListView'");
  }

  /**
   * Sets both bound fields to null.
   */
  @Override public void unbind(T target) {
    target.expenseTextView = null;
    target.expenseListView = null;
  }
}
