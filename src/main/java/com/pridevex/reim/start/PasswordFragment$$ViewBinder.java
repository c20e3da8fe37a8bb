/*
 * Binds the six view fields of a PasswordFragment to views found in the given source by resource
 * id, and clears them again on unbind. Each lookup is checked as required and then cast to the
 * declared type of the field it is assigned to. A field in the fragment that is renamed or retyped
 * must change here too.
 */
package com.pridevex.reim.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import classes.widget.ClearEditText;
import classes.widget.ProgressButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;

public class PasswordFragment$$ViewBinder<T extends PasswordFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in the layout. findRequiredView fails with the quoted field description
     * when it does not, and castView fails if the view is not of the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.backImageView = finder.castView((View) finder.findRequiredView(source, R.id.backImageView, "field 'backImageView'"), R.id.backImageView, "field 'backImageView'");
        target.infoLayout = finder.castView((View) finder.findRequiredView(source, R.id.infoLayout, "field 'infoLayout'"), R.id.infoLayout, "field 'infoLayout'");
        target.avatarDraweeView = finder.castView((View) finder.findRequiredView(source, R.id.avatarDraweeView, "field 'avatarDraweeView'"), R.id.avatarDraweeView, "field 'avatarDraweeView'");
        target.nicknameTextView = finder.castView((View) finder.findRequiredView(source, R.id.nicknameTextView, "field 'nicknameTextView'"), R.id.nicknameTextView, "field 'nicknameTextView'");
        target.passwordEditText = finder.castView((View) finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'"), R.id.passwordEditText, "field 'passwordEditText'");
        target.signInButton = finder.castView((View) finder.findRequiredView(source, R.id.signInButton, "field 'signInButton'"), R.id.signInButton, "field 'signInButton'");
    }

    /**
     * Sets every field that bind assigned back to null, so the fragment keeps no reference to the
     * old view tree.
     */
    @Override public void unbind(T target) {
        target.backImageView = null;
        target.infoLayout = null;
        target.avatarDraweeView = null;
        target.nicknameTextView = null;
        target.passwordEditText = null;
        target.signInButton = null;
    }
}
