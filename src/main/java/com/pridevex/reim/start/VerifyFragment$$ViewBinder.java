package com.pridevex.reim.start;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VerifyFragment$$ViewBinder<T extends VerifyFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558798, "field 'backImageView'");
    target.backImageView = finder.castView(view, 2131558798, "field 'backImageView'");
    view = finder.findRequiredView(source, 2131558512, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131558512, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131558806, "field 'promptLayout'");
    target.promptLayout = finder.castView(view, 2131558806, "field 'promptLayout'");
    view = finder.findRequiredView(source, 2131558581, "field 'codeEditText'");
    target.codeEditText = finder.castView(view, 2131558581, "field 'codeEditText'");
    view = finder.findRequiredView(source, 2131558582, "field 'acquireCodeButton'");
    target.acquireCodeButton = finder.castView(view, 2131558582, "field 'acquireCodeButton'");
    view = finder.findRequiredView(source, 2131558804, "field 'signInButton'");
    target.signInButton = finder.castView(view, 2131558804, "field 'signInButton'");
  }

  @Override public void unbind(T target) {
    target.backImageView = null;
    target.titleTextView = null;
    target.promptLayout = null;
    target.codeEditText = null;
    target.acquireCodeButton = null;
    target.signInButton = null;
  }
}
