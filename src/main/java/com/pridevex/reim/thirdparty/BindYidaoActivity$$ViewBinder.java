/*
 * Butter Knife binder for BindYidaoActivity: bind looks up the phone, captcha, code and button
 * views and stores them in the target, and unbind clears the same fields.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import classes.widget.ClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;

/**
 * Binds the 5 annotated fields; findRequiredView fails during bind if the layout lacks one.
 */
public class BindYidaoActivity$$ViewBinder<T extends BindYidaoActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		// Each line finds the view by id, then castView checks it against the field's type
		// (ClearEditText, SimpleDraweeView or Button); the quoted string names the field in the
		// error.
		target.phoneEditText = (ClearEditText) finder.castView((View)finder.findRequiredView(source, R.id.et_bind_yidao_phone, "field 'phoneEditText'"), R.id.et_bind_yidao_phone, "field 'phoneEditText'");
		target.captchaEditText = (ClearEditText) finder.castView((View)finder.findRequiredView(source, R.id.et_bind_yidao_captcha, "field 'captchaEditText'"), R.id.et_bind_yidao_captcha, "field 'captchaEditText'");
		// The captcha here is a Fresco SimpleDraweeView rather than a plain ImageView.
		target.captchaDraweeView = (SimpleDraweeView) finder.castView((View)finder.findRequiredView(source, R.id.draweeview_bind_yidao, "field 'captchaDraweeView'"), R.id.draweeview_bind_yidao, "field 'captchaDraweeView'");
		target.codeEditText = (ClearEditText) finder.castView((View)finder.findRequiredView(source, R.id.et_bind_yidao_code, "field 'codeEditText'"), R.id.et_bind_yidao_code, "field 'codeEditText'");
		target.acquireCodeButton = (Button) finder.castView((View)finder.findRequiredView(source, R.id.btn_bind_yidao_code, "field 'acquireCodeButton'"), R.id.btn_bind_yidao_code, "field 'acquireCodeButton'");
	}

	/**
	 * Sets every field that bind filled back to null, so the activity drops its views.
	 */
	@Override
	public void unbind(T target) {
		target.phoneEditText = null;
		target.captchaEditText = null;
		target.captchaDraweeView = null;
		target.codeEditText = null;
		target.acquireCodeButton = null;
	}
}
