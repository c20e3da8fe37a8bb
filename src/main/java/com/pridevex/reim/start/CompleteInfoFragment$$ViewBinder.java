package com.pridevex.reim.start;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds every annotated field of the fragment to its view in the given source.
 */
public class CompleteInfoFragment$$ViewBinder<T extends CompleteInfoFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so a layout without one of these views
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, 2131558512, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, 2131558512, "field 'titleTextView'");
    view = finder.findRequiredView(source, 2131558798, "field 'backImageView'");
    target.backImageView = finder.castView(view, 2131558798, "field 'backImageView'");
    view = finder.findRequiredView(source, 2131558744, "field 'promptImageView'");
    target.promptImageView = finder.castView(view, 2131558744, "field 'promptImageView'");
    view = finder.findRequiredView(source, 2131558800, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, 2131558800, "field 'errorLayout'");
    view = finder.findRequiredView(source, 2131558492, "field 'companyEditText'");
    target.companyEditText = finder.castView(view, 2131558492, "field 'companyEditText'");
    view = finder.findRequiredView(source, 2131558575, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, 2131558575, "field 'nameEditText'");
    view = finder.findRequiredView(source, 2131558802, "field 'positionEditText'");
    target.positionEditText = finder.castView(view, 2131558802, "field 'positionEditText'");
    view = finder.findRequiredView(source, 2131558497, "field 'contactEditText'");
    target.contactEditText = finder.castView(view, 2131558497, "field 'contactEditText'");
    view = finder.findRequiredView(source, 2131558799, "field 'signUpButton'");
    target.signUpButton = finder.castView(view, 2131558799, "field 'signUpButton'");
    view = finder.findRequiredView(source, 2131558705, "field 'signUpImageView'");
    target.signUpImageView = finder.castView(view, 2131558705, "field 'signUpImageView'");
    view = finder.findRequiredView(source, 2131558706, "field 'signUpTextView'");
    target.signUpTextView = finder.castView(view, 2131558706, "field 'signUpTextView'");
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
