package com.pridevex.reim.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import classes.widget.ClearEditText;
import classes.widget.ProgressButton;

public class SetPasswordFragment$$ViewBinder<T extends SetPasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.backImageView = finder.castView((View) finder.findRequiredView(source, 2131558798, "field 'backImageView'"), 2131558798, "field 'backImageView'");
        target.titleTextView = finder.castView((View) finder.findRequiredView(source, 2131558512, "field 'titleTextView'"), 2131558512, "field 'titleTextView'");
        target.promptLayout = finder.castView((View) finder.findRequiredView(source, 2131558806, "field 'promptLayout'"), 2131558806, "field 'promptLayout'");
        target.newPasswordEditText = finder.castView((View) finder.findRequiredView(source, 2131558587, "field 'newPasswordEditText'"), 2131558587, "field 'newPasswordEditText'");
        target.confirmPasswordEditText = finder.castView((View) finder.findRequiredView(source, 2131558589, "field 'confirmPasswordEditText'"), 2131558589, "field 'confirmPasswordEditText'");
        target.nextButton = finder.castView((View) finder.findRequiredView(source, 2131558810, "field 'nextButton'"), 2131558810, "field 'nextButton'");
    }

    /**
     * Nulls all bound fields. After this, clearInputs, hideKeyboard and the fade methods would
     * fail if called.
     */
    @Override public void unbind(T target) {
        target.backImageView = null;
        target.titleTextView = null;
        target.promptLayout = null;
        target.newPasswordEditText = null;
        target.confirmPasswordEditText = null;
        target.nextButton = null;
    }
}
