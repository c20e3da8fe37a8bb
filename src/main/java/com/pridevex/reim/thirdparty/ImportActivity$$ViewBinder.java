/*
 * Butter Knife binder for ImportActivity: bind stores four status TextViews from the layout in the
 * target's fields, and unbind clears them.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

/**
 * Binds the 4 annotated fields; findRequiredView fails during bind if the layout lacks one.
 */
public class ImportActivity$$ViewBinder<T extends ImportActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		// castView also checks that each view is a TextView; the quoted string names the field in
		// any error.
		target.didiTextView = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_import_didi_status, "field 'didiTextView'"), R.id.tv_import_didi_status, "field 'didiTextView'");
		target.uberTextView = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_import_uber_status, "field 'uberTextView'"), R.id.tv_import_uber_status, "field 'uberTextView'");
		target.yidaoTextView = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_import_yidao_status, "field 'yidaoTextView'"), R.id.tv_import_yidao_status, "field 'yidaoTextView'");
		// shenzhouTextView is bound to the view with id tv_import_wdjp_status.
		target.shenzhouTextView = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_import_wdjp_status, "field 'shenzhouTextView'"), R.id.tv_import_wdjp_status, "field 'shenzhouTextView'");
	}

	/**
	 * Nulls each field that bind set, so the activity drops its views.
	 */
	@Override
	public void unbind(T target) {
		target.didiTextView = null;
		target.uberTextView = null;
		target.yidaoTextView = null;
		target.shenzhouTextView = null;
	}
}
