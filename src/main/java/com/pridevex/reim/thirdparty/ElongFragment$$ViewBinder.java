package com.pridevex.reim.thirdparty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ElongFragment$$ViewBinder<T extends ElongFragment> implements ViewBinder<T> {
  /**
   * Binds both fields. A view missing from the inflated layout makes findRequiredView throw,
   * naming the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558723, "field 'expenseListView'");
    target.expenseListView = finder.castView(view, 2131558723, "field 'expenseListView'");
    view = finder.findRequiredView(source, 2131558494, "field 'promptTextView'");
    target.promptTextView = finder.castView(view, 2131558494, "field 'promptTextView'");
  }

  /**
   * Clears both references so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.expenseListView = null;
    target.promptTextView = null;
  }
}
