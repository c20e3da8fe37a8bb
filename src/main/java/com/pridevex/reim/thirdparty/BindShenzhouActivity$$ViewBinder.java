/*
 * Butter Knife binder for BindShenzhouActivity: bind looks up the phone, captcha, code and button
 * views and stores them in the target, and unbind clears the same fields.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import classes.widget.ClearEditText;
import com.pridevex.reim.R;

/**
 * Binds the 5 annotated fields; findRequiredView fails during bind if the layout lacks one.
 */
public class BindShenzhouActivity$$ViewBinder<T extends BindShenzhouActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		// Each line finds the view by id, then castView checks it against the field's type
		// (ClearEditText, ImageView or Button); the quoted string names the field in the error.
		target.phoneEditText = (ClearEditText) finder.castView((View)finder.findRequiredView(source, R.id.et_bind_shenzhou_phone, "field 'phoneEditText'"), R.id.et_bind_shenzhou_phone, "field 'phoneEditText'");
		target.captchaEditText = (ClearEditText) finder.castView((View)finder.findRequiredView(source, R.id.et_bind_shenzhou_captcha, "field 'captchaEditText'"), R.id.et_bind_shenzhou_captcha, "field 'captchaEditText'");
		// The captcha here is a plain ImageView, whose bitmap ShenzhouStatusCallback sets.
		target.captchaImageView = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_bind_shenzhou_captcha, "field 'captchaImageView'"), R.id.iv_bind_shenzhou_captcha, "field 'captchaImageView'");
		target.codeEditText = (ClearEditText) finder.castView((View)finder.findRequiredView(source, R.id.et_bind_shenzhou_code, "field 'codeEditText'"), R.id.et_bind_shenzhou_code, "field 'codeEditText'");
		target.acquireCodeButton = (Button) finder.castView((View)finder.findRequiredView(source, R.id.btn_bind_shenzhou_code, "field 'acquireCodeButton'"), R.id.btn_bind_shenzhou_code, "field 'acquireCodeButton'");
	}

	/**
	 * Sets every field that bind filled back to null, so the activity drops its views.
	 */
	@Override
	public void unbind(T target) {
		target.phoneEditText = null;
		target.captchaEditText = null;
		target.captchaImageView = null;
		target.codeEditText = null;
		target.acquireCodeButton = null;
	}
}
