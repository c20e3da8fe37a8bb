/*
 * Binds the six view fields of a SetPasswordFragment to views found in the given source by
 * resource id, and sets them back to null on unbind. Each view is looked up as required and cast
 * to the type of the field it fills, so a missing id or a view of the wrong type fails here
 * instead of later. The names and types must stay in step with the fragment's declarations.
 */
package com.pridevex.reim.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import classes.widget.ClearEditText;
import classes.widget.ProgressButton;
import com.pridevex.reim.R;

public class SetPasswordFragment$$ViewBinder<T extends SetPasswordFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in the layout. findRequiredView fails with the quoted field description
     * when it is absent, and castView fails when the view's class does not fit the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.backImageView = finder.castView((View) finder.findRequiredView(source, R.id.backImageView, "field 'backImageView'"), R.id.backImageView, "field 'backImageView'");
        target.titleTextView = finder.castView((View) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'"), R.id.titleTextView, "field 'titleTextView'");
        target.promptLayout = finder.castView((View) finder.findRequiredView(source, R.id.promptLayout, "field 'promptLayout'"), R.id.promptLayout, "field 'promptLayout'");
        target.newPasswordEditText = finder.castView((View) finder.findRequiredView(source, R.id.newPasswordEditText, "field 'newPasswordEditText'"), R.id.newPasswordEditText, "field 'newPasswordEditText'");
        target.confirmPasswordEditText = finder.castView((View) finder.findRequiredView(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'"), R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'");
        target.nextButton = finder.castView((View) finder.findRequiredView(source, R.id.nextButton, "field 'nextButton'"), R.id.nextButton, "field 'nextButton'");
    }

    /**
     * Nulls every field that bind assigned, so the fragment drops its references to the old views.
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
