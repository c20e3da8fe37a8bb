/*
 * Connects UnbindActivity's ten view fields to views in its content layout and clears them. These
 * are a layout and a text view for the account summary, plus one pair for each of four providers.
 * bind looks each id up in source as a required view and casts it to the field's type, so a layout
 * missing any of these ids fails to bind instead of leaving a field null. unbind nulls the same
 * ten fields.
 */
package com.pridevex.reim.thirdparty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * T is bounded by UnbindActivity, so the activity's package-visible fields can be assigned
 * directly.
 */
public class UnbindActivity$$ViewBinder<T extends UnbindActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		// The id and description given to castView match those of the lookup, so a cast failure
		// names the same field a missing view would.
		target.accountLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.accountLayout, "field 'accountLayout'"), com.pridevex.reim.R.id.accountLayout, "field 'accountLayout'");
		target.accountTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.accountTextView, "field 'accountTextView'"), com.pridevex.reim.R.id.accountTextView, "field 'accountTextView'");
		target.didiLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.didiLayout, "field 'didiLayout'"), com.pridevex.reim.R.id.didiLayout, "field 'didiLayout'");
		target.didiTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.didiTextView, "field 'didiTextView'"), com.pridevex.reim.R.id.didiTextView, "field 'didiTextView'");
		target.uberLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.uberLayout, "field 'uberLayout'"), com.pridevex.reim.R.id.uberLayout, "field 'uberLayout'");
		target.uberTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.uberTextView, "field 'uberTextView'"), com.pridevex.reim.R.id.uberTextView, "field 'uberTextView'");
		target.yidaoLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.yidaoLayout, "field 'yidaoLayout'"), com.pridevex.reim.R.id.yidaoLayout, "field 'yidaoLayout'");
		target.yidaoTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.yidaoTextView, "field 'yidaoTextView'"), com.pridevex.reim.R.id.yidaoTextView, "field 'yidaoTextView'");
		target.shenzhouLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.shenzhouLayout, "field 'shenzhouLayout'"), com.pridevex.reim.R.id.shenzhouLayout, "field 'shenzhouLayout'");
		target.shenzhouTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.shenzhouTextView, "field 'shenzhouTextView'"), com.pridevex.reim.R.id.shenzhouTextView, "field 'shenzhouTextView'");
	}

	@Override
	public void unbind(T target) {
		// Once these fields are null, any handler that reads them before the next bind would throw
		// NullPointerException.
		target.accountLayout = null;
		target.accountTextView = null;
		target.didiLayout = null;
		target.didiTextView = null;
		target.uberLayout = null;
		target.uberTextView = null;
		target.yidaoLayout = null;
		target.yidaoTextView = null;
		target.shenzhouLayout = null;
		target.shenzhouTextView = null;
	}

}
