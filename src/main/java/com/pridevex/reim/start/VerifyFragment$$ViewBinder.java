/*
 * Butter Knife binder for VerifyFragment: bind looks up six views in the fragment's layout and
 * stores each in the matching field of the target, and unbind clears the same fields again.
 */
package com.pridevex.reim.start;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.pridevex.reim.R;

public class VerifyFragment$$ViewBinder<T extends VerifyFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not of the field's type; the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.backImageView, "field 'backImageView'");
    target.backImageView = finder.castView(view, R.id.backImageView, "field 'backImageView'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.promptLayout, "field 'promptLayout'");
    target.promptLayout = finder.castView(view, R.id.promptLayout, "field 'promptLayout'");
    view = finder.findRequiredView(source, R.id.codeEditText, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, R.id.codeEditText, "field 'codeEditText'");
    view = finder.findRequiredView(source, R.id.acquireCodeButton, "field 'acquireCodeButton'");
    target.acquireCodeButton = finder.castView(view, R.id.acquireCodeButton, "field 'acquireCodeButton'");
    view = finder.findRequiredView(source, R.id.signInButton, "field 'signInButton'");
    target.signInButton = finder.castView(view, R.id.signInButton, "field 'signInButton'");
  }

  /**
   * Nulls every field that bind set, so the fragment keeps no reference to views after they are
   * gone.
   */
  @Override public void unbind(T target) {
    target.backImageView = null;
    target.titleTextView = null;
    target.promptLayout = null;
    target.codeEditText = null;
    target.acquireCodeButton = null;
    target.signInButton = null;
  }
}
