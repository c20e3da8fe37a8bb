package com.pridevex.reim.thirdparty;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Assigns each bound field of the activity from its view. findRequiredView fails at bind time when
 * a view is missing, instead of leaving the field null.
 */
public class YidaoExpenseActivity$$ViewBinder<T extends com.pridevex.reim.thirdparty.YidaoExpenseActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.batchTextView = (TextView) finder.castView((View)finder.findRequiredView(source, 2131493171, "field 'batchTextView'"), 2131493171, "field 'batchTextView'");
        target.expenseTextView = (TextView) finder.castView((View)finder.findRequiredView(source, 2131493173, "field 'expenseTextView'"), 2131493173, "field 'expenseTextView'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View)finder.findRequiredView(source, 2131492975, "field 'refreshLayout'"), 2131492975, "field 'refreshLayout'");
        target.expenseListView = (ListView) finder.castView((View)finder.findRequiredView(source, 2131493172, "field 'expenseListView'"), 2131493172, "field 'expenseListView'");
        target.confirmButton = (Button) finder.castView((View)finder.findRequiredView(source, 2131493147, "field 'confirmButton'"), 2131493147, "field 'confirmButton'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every view field is null and must not be used.
        target.batchTextView = null;
        target.expenseTextView = null;
        target.refreshLayout = null;
        target.expenseListView = null;
        target.confirmButton = null;
    }
}
