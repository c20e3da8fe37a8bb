/*
 * Connects UsernameFragment to its inflated view. bind finds six required views in the source by
 * id, casts each to its field's type and assigns it to the target, and unbind sets those six
 * fields back to null. UsernameFragment binds only once, when it first inflates rootView, so these
 * fields keep pointing into that single view for the fragment's lifetime.
 */
package com.pridevex.reim.start;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class UsernameFragment$$ViewBinder<T extends UsernameFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an id is missing from the layout.
    // castView then converts the found view to the field's declared type, such as Spinner or
    // ClearEditText.
    view = finder.findRequiredView(source, R.id.spinner_start_url, "field 'urlSpinner'");
    target.urlSpinner = finder.castView(view, R.id.spinner_start_url, "field 'urlSpinner'");
    view = finder.findRequiredView(source, R.id.imgView_start_logo, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.imgView_start_logo, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.editText_start_email, "field 'usernameEditText'");
    target.usernameEditText = finder.castView(view, R.id.editText_start_email, "field 'usernameEditText'");
    view = finder.findRequiredView(source, R.id.textView_start_error, "field 'errorTextView'");
    target.errorTextView = finder.castView(view, R.id.textView_start_error, "field 'errorTextView'");
    view = finder.findRequiredView(source, R.id.layout_start_error, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.layout_start_error, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.btn_start_next, "field 'nextButton'");
    target.nextButton = finder.castView(view, R.id.btn_start_next, "field 'nextButton'");
  }

  @Override public void unbind(T target) {
    target.urlSpinner = null;
    target.logoImageView = null;
    target.usernameEditText = null;
    target.errorTextView = null;
    target.errorLayout = null;
    target.nextButton = null;
  }
}
