package com.pridevex.reim.thirdparty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds ten annotated fields: the account layout and empty-state text, plus a layout and text view
 * for each of the four services. findRequiredView fails during bind if the layout lacks any of
 * them.
 */
public class UnbindActivity$$ViewBinder<T extends UnbindActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		target.accountLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, 2131493183, "field 'accountLayout'"), 2131493183, "field 'accountLayout'");
		target.accountTextView = (TextView) finder.castView((View)finder.findRequiredView(source, 2131493188, "field 'accountTextView'"), 2131493188, "field 'accountTextView'");
		target.didiLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, 2131493175, "field 'didiLayout'"), 2131493175, "field 'didiLayout'");
		target.didiTextView = (TextView) finder.castView((View)finder.findRequiredView(source, 2131493176, "field 'didiTextView'"), 2131493176, "field 'didiTextView'");
		target.uberLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, 2131493177, "field 'uberLayout'"), 2131493177, "field 'uberLayout'");
		target.uberTextView = (TextView) finder.castView((View)finder.findRequiredView(source, 2131493178, "field 'uberTextView'"), 2131493178, "field 'uberTextView'");
		target.yidaoLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, 2131493179, "field 'yidaoLayout'"), 2131493179, "field 'yidaoLayout'");
		target.yidaoTextView = (TextView) finder.castView((View)finder.findRequiredView(source, 2131493180, "field 'yidaoTextView'"), 2131493180, "field 'yidaoTextView'");
		target.shenzhouLayout = (LinearLayout) finder.castView((View)finder.findRequiredView(source, 2131493181, "field 'shenzhouLayout'"), 2131493181, "field 'shenzhouLayout'");
		target.shenzhouTextView = (TextView) finder.castView((View)finder.findRequiredView(source, 2131493182, "field 'shenzhouTextView'"), 2131493182, "field 'shenzhouTextView'");
	}

	/**
	 * Sets all ten fields to null. Calling refreshAccounts after this would throw
	 * NullPointerException on the first view it touches.
	 */
	@Override
	public void unbind(T target) {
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
