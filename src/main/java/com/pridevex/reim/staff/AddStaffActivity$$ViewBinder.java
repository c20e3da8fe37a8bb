/*
 * Butter Knife view binder that assigns AddStaffActivity's three input fields and two label views
 * from the layout and nulls them again on unbind.
 */
package com.pridevex.reim.staff;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridevex.reim.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AddStaffActivity$$ViewBinder<T extends AddStaffActivity> implements ViewBinder<T> {
  /**
   * Every view is required: a layout without one of these ids fails during binding with the quoted
   * field name, and castView converts each found view to the field's declared type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.nameEditText, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.phoneEditText, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phoneEditText, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.emailEditText, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.managerTextView, "field 'managerTextView'");
    target.managerTextView = finder.castView(view, R.id.managerTextView, "field 'managerTextView'");
    view = finder.findRequiredView(source, R.id.bankTextView, "field 'bankTextView'");
    target.bankTextView = finder.castView(view, R.id.bankTextView, "field 'bankTextView'");
  }

  /**
   * Clearing the fields releases the views; hideKeyboard and the save handler read these fields,
   * so they must not run after unbind.
   */
  @Override public void unbind(T target) {
    target.nameEditText = null;
    target.phoneEditText = null;
    target.emailEditText = null;
    target.managerTextView = null;
    target.bankTextView = null;
  }
}
