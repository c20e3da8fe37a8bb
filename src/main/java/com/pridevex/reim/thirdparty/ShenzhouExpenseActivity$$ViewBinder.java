/*
 * Connects ShenzhouExpenseActivity's five view fields to views in its content layout and clears
 * them again. bind looks each id up in source, requires that it exist and casts it to the field's
 * type; unbind sets every field back to null.
 */
package com.pridevex.reim.thirdparty;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import classes.widget.XListView.XListView;

/**
 * T is bounded by ShenzhouExpenseActivity, so the activity's package-visible fields can be
 * assigned directly.
 */
public class ShenzhouExpenseActivity$$ViewBinder<T extends ShenzhouExpenseActivity> implements ViewBinder<T> {

	@Override
	public void bind(Finder finder, final T target, Object source) {
		// The field description is passed to both the lookup and the cast, so a missing view or a
		// wrong type is reported by field name.
		target.batchTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.batchTextView, "field 'batchTextView'"), com.pridevex.reim.R.id.batchTextView, "field 'batchTextView'");
		target.expenseTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.expenseTextView, "field 'expenseTextView'"), com.pridevex.reim.R.id.expenseTextView, "field 'expenseTextView'");
		target.refreshLayout = (SwipeRefreshLayout) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.refreshLayout, "field 'refreshLayout'"), com.pridevex.reim.R.id.refreshLayout, "field 'refreshLayout'");
		target.expenseListView = (XListView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.expenseListView, "field 'expenseListView'"), com.pridevex.reim.R.id.expenseListView, "field 'expenseListView'");
		target.confirmButton = (Button) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.confirmButton, "field 'confirmButton'"), com.pridevex.reim.R.id.confirmButton, "field 'confirmButton'");
	}

	@Override
	public void unbind(T target) {
		// Once these fields are null, any handler that reads them before the next bind would throw
		// NullPointerException.
		target.batchTextView = null;
		target.expenseTextView = null;
		target.refreshLayout = null;
		target.expenseListView = null;
		target.confirmButton = null;
	}

}
