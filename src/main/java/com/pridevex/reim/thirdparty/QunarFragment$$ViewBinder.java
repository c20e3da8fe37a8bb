package com.pridevex.reim.thirdparty;

import android.view.View;

/**
 * Binds each annotated field of QunarFragment by view id. findRequiredView fails with the given
 * field description if a view is missing, and castView converts the view to the field's type.
 */
public class QunarFragment$$ViewBinder<T extends com.pridevex.reim.thirdparty.QunarFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558580, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, 2131558580, "field 'phoneEditText'");
    view = finder.findRequiredView(source, 2131558581, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, 2131558581, "field 'codeEditText'");
    view = finder.findRequiredView(source, 2131558582, "field 'acquireCodeButton'");
    target.acquireCodeButton = finder.castView(view, 2131558582, "field 'acquireCodeButton'");
    view = finder.findRequiredView(source, 2131558822, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, 2131558822, "field 'dataLayout'");
    view = finder.findRequiredView(source, 2131558723, "field 'expenseListView'");
    target.expenseListView = finder.castView(view, 2131558723, "field 'expenseListView'");
    view = finder.findRequiredView(source, 2131558494, "field 'promptTextView'");
    target.promptTextView = finder.castView(view, 2131558494, "field 'promptTextView'");
    view = finder.findRequiredView(source, 2131558823, "field 'refreshTextView'");
    target.refreshTextView = finder.castView(view, 2131558823, "field 'refreshTextView'");
  }

  /**
   * Sets every bound field to null; any later use of these views throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.phoneEditText = null;
    target.codeEditText = null;
    target.acquireCodeButton = null;
    target.dataLayout = null;
    target.expenseListView = null;
    target.promptTextView = null;
    target.refreshTextView = null;
  }
}
