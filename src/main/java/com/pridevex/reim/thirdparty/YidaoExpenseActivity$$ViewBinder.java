/*
 * Connects the activity's view fields to the views in its layout and releases them again. bind
 * looks up each of five views by resource ID in the given source and casts it to the field's type.
 * unbind sets the same five fields back to null, so it pairs with an earlier bind, and the fields
 * must not be used after it.
 */
package com.pridevex.reim.thirdparty;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class YidaoExpenseActivity$$ViewBinder<T extends com.pridevex.reim.thirdparty.YidaoExpenseActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the ID is absent from the source, and the quoted field name
        // goes into that error; castView checks the found view against the field's declared type.
        target.batchTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.batchTextView, "field 'batchTextView'"), com.pridevex.reim.R.id.batchTextView, "field 'batchTextView'");
        target.expenseTextView = (TextView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.expenseTextView, "field 'expenseTextView'"), com.pridevex.reim.R.id.expenseTextView, "field 'expenseTextView'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.refreshLayout, "field 'refreshLayout'"), com.pridevex.reim.R.id.refreshLayout, "field 'refreshLayout'");
        target.expenseListView = (ListView) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.expenseListView, "field 'expenseListView'"), com.pridevex.reim.R.id.expenseListView, "field 'expenseListView'");
        target.confirmButton = (Button) finder.castView((View)finder.findRequiredView(source, com.pridevex.reim.R.id.confirmButton, "field 'confirmButton'"), com.pridevex.reim.R.id.confirmButton, "field 'confirmButton'");
    }

    @Override
    public void unbind(T target) {
        target.batchTextView = null;
        target.expenseTextView = null;
        target.refreshLayout = null;
        target.expenseListView = null;
        target.confirmButton = null;
    }
}
