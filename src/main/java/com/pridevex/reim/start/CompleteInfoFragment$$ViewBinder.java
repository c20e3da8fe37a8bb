/*
 * Connects a CompleteInfoFragment to its inflated layout. bind looks up eleven views by id under
 * the given source and stores each one, cast to the field's declared type, in the matching
 * fragment field. unbind sets those same eleven fields back to null. The binder keeps no state of
 * its own, so bind must run before the fragment touches any of these fields, and unbind after it
 * stops using them.
 */
package com.pridevex.reim.start;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class CompleteInfoFragment$$ViewBinder<T extends CompleteInfoFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is found before it is cast.
    // findRequiredView fails when an id is missing from source, and castView fails when the view
    // is not of the field's type. The quoted description names the field in either error message.
    View view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.backImageView, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.backImageView, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.promptImageView, "field 'promptImageView'");
    target.promptImageView = finder.castView(view, R.id.promptImageView, "field 'promptImageView'");
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.errorLayout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.companyEditText, "field 'companyEditText'");
    target.companyEditText = finder.castView(view, R.id.companyEditText, "field 'companyEditText'");
    view = finder.findRequiredView(source, R.id.nameEditText, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.nameEditText, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.positionEditText, "field 'positionEditText'");
    target.positionEditText = finder.castView(view, R.id.positionEditText, "field 'positionEditText'");
    view = finder.findRequiredView(source, R.id.contactEditText, "field 'contactEditText'");
    target.contactEditText = finder.castView(view, R.id.contactEditText, "field 'contactEditText'");
    view = finder.findRequiredView(source, R.id.signUpButton, "field 'signUpButton'");
    target.signUpButton = finder.castView(view, R.id.signUpButton, "field 'signUpButton'");
    view = finder.findRequiredView(source, R.id.signUpImageView, "field 'signUpImageView'");
    target.signUpImageView = finder.castView(view, R.id.signUpImageView, "field 'signUpImageView'");
    view = finder.findRequiredView(source, R.id.signUpTextView, "field 'signUpTextView'");
    target.signUpTextView = finder.castView(view, R.id.signUpTextView, "field 'signUpTextView'");
  }

  @Override
  public void unbind(T target) {
    target.titleTextView = null;
    target.backImageView = null;
    target.promptImageView = null;
    target.errorLayout = null;
    target.companyEditText = null;
    target.nameEditText = null;
    target.positionEditText = null;
    target.contactEditText = null;
    target.signUpButton = null;
    target.signUpImageView = null;
    target.signUpTextView = null;
  }
}
