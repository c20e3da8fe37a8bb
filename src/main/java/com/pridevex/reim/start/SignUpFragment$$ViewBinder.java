/*
 * Connects each view field of SignUpFragment to the view with the matching id inside a given
 * source, and clears those fields again. bind looks up all thirteen views in a fixed order and
 * casts each one to its field's type. unbind sets the same thirteen fields back to null.
 * SignUpFragment calls ButterKnife.bind(this, rootView) only once, when it first inflates its
 * layout, so source is that root view and the fields stay set while the view is reused.
 */
package com.pridevex.reim.start;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class SignUpFragment$$ViewBinder<T extends SignUpFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails if an id is absent from source, and the quoted field name is the label
   * used in that failure. castView then converts the found View to the declared field type, such
   * as ClearEditText or ProgressButton. Each pair of lines reuses the local view variable, so the
   * lookup for one field must come right before its cast.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backImageView, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.backImageView, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.promptLayout, "field 'promptLayout'");
    target.promptLayout = finder.castView(view, R.id.promptLayout, "field 'promptLayout'");
    view = finder.findRequiredView(source, R.id.promptImageView, "field 'promptImageView'");
    target.promptImageView = finder.castView(view, R.id.promptImageView, "field 'promptImageView'");
    view = finder.findRequiredView(source, R.id.promptTextView, "field 'promptTextView'");
    target.promptTextView = finder.castView(view, R.id.promptTextView, "field 'promptTextView'");
    view = finder.findRequiredView(source, R.id.usernameTextView, "field 'usernameTextView'");
    target.usernameTextView = finder.castView(view, R.id.usernameTextView, "field 'usernameTextView'");
    view = finder.findRequiredView(source, R.id.usernameEditText, "field 'usernameEditText'");
    target.usernameEditText = finder.castView(view, R.id.usernameEditText, "field 'usernameEditText'");
    view = finder.findRequiredView(source, R.id.codeEditText, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.codeEditText, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.acquireCodeButton, "field 'acquireCodeButton'");
    target.acquireCodeButton = finder.castView(view, R.id.acquireCodeButton, "field 'acquireCodeButton'");
    view = finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'");
    target.passwordEditText = finder.castView(view, R.id.passwordEditText, "field 'passwordEditText'");
    view = finder.findRequiredView(source, R.id.nextButton, "field 'nextButton'");
    target.nextButton = finder.castView(view, R.id.nextButton, "field 'nextButton'");
    view = finder.findRequiredView(source, R.id.signUpImageView, "field 'signUpImageView'");
    target.signUpImageView = finder.castView(view, R.id.signUpImageView, "field 'signUpImageView'");
    view = finder.findRequiredView(source, R.id.signUpTextView, "field 'signUpTextView'");
    target.signUpTextView = finder.castView(view, R.id.signUpTextView, "field 'signUpTextView'");
  }

  /**
   * After this runs, any code that touches these fields will get null. Because of that, the
   * fragment's listeners must not fire once it has happened.
   */
  @Override public void unbind(final T target) {
    target.backImageView = null;
    target.titleTextView = null;
    target.promptLayout = null;
    target.promptImageView = null;
    target.promptTextView = null;
    target.usernameTextView = null;
    target.usernameEditText = null;
    target.codeEditText = null;
    target.acquireCodeButton = null;
    target.passwordEditText = null;
    target.nextButton = null;
    target.signUpImageView = null;
    target.signUpTextView = null;
  }
}
