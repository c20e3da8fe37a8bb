package com.pridevex.reim.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddStaffActivity$$ViewBinder<T extends AddStaffActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492957, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, 2131492957, "field 'nameEditText'");
    view = finder.findRequiredView(source, 2131493051, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, 2131493051, "field 'phoneEditText'");
    view = finder.findRequiredView(source, 2131493048, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, 2131493048, "field 'emailEditText'");
    view = finder.findRequiredView(source, 2131493102, "field 'managerTextView'");
    target.managerTextView = finder.castView(view, 2131493102, "field 'managerTextView'");
    view = finder.findRequiredView(source, 2131493152, "field 'bankTextView'");
    target.bankTextView = finder.castView(view, 2131493152, "field 'bankTextView'");
  }

  /**
   * Clears every bound field so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.nameEditText = null;
    target.phoneEditText = null;
    target.emailEditText = null;
    target.managerTextView = null;
    target.bankTextView = null;
  }
}
