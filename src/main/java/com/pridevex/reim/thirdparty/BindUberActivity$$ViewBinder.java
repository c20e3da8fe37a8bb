/*
 * Binds BindUberActivity's usernameEditText and passwordEditText to the edittext_username and
 * edittext_password views through ButterKnife's Finder, casting each to the field's type, and
 * clears both on unbind. A missing id makes findRequiredView fail with the quoted field
 * description.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;

import butterknife.ButterKnife;

import com.pridevex.reim.R;

public class BindUberActivity$$ViewBinder<T extends BindUberActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.usernameEditText = finder.castView((View) finder.findRequiredView(source, R.id.edittext_username, "field 'usernameEditText'"),
                R.id.edittext_username, "field 'usernameEditText'");
        target.passwordEditText = finder.castView((View) finder.findRequiredView(source, R.id.edittext_password, "field 'passwordEditText'"),
                R.id.edittext_password, "field 'passwordEditText'");
    }

    @Override
    public void unbind(T target) {
        target.usernameEditText = null;
        target.passwordEditText = null;
    }
}
