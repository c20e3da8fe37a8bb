package com.pridevex.reim.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import classes.widget.ClearEditText;
import classes.widget.ProgressButton;

import com.facebook.drawee.view.SimpleDraweeView;

public class PasswordFragment$$ViewBinder<T extends PasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.backImageView = finder.castView((View) finder.findRequiredView(source, 2131558798, "field 'backImageView'"), 2131558798, "field 'backImageView'");
        target.infoLayout = finder.castView((View) finder.findRequiredView(source, 2131558803, "field 'infoLayout'"), 2131558803, "field 'infoLayout'");
        target.avatarDraweeView = finder.castView((View) finder.findRequiredView(source, 2131558617, "field 'avatarDraweeView'"), 2131558617, "field 'avatarDraweeView'");
        target.nicknameTextView = finder.castView((View) finder.findRequiredView(source, 2131558618, "field 'nicknameTextView'"), 2131558618, "field 'nicknameTextView'");
        target.passwordEditText = finder.castView((View) finder.findRequiredView(source, 2131558583, "field 'passwordEditText'"), 2131558583, "field 'passwordEditText'");
        target.signInButton = finder.castView((View) finder.findRequiredView(source, 2131558804, "field 'signInButton'"), 2131558804, "field 'signInButton'");
    }

    /**
     * Sets every bound field back to null. Any later call that touches them, such as hideKeyboard
     * or the fade methods, would then fail.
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
