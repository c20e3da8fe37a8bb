/*
 * ButterKnife binder for PickBankActivity: bind finds the five views that carry @Bind ids in the
 * source and assigns them to the activity's fields, and unbind sets the same five fields back to
 * null.
 */
package com.pridevex.reim.bank;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife;

public class PickBankActivity$$ViewBinder<T extends PickBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each view is first looked up by id as a required view and then cast to the field's type. The
    // quoted text names the field in the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.searchBar_bank, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.searchBar_bank, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.refreshLayout_bank, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout_bank, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.listView_bank, "field 'bankListView'");
    target.bankListView = finder.castView(view, R.id.listView_bank, "field 'bankListView'");
    view = finder.findRequiredView(source, R.id.layout_index_bank, "field 'indexLayout'");
    target.indexLayout = finder.castView(view, R.id.layout_index_bank, "field 'indexLayout'");
    view = finder.findRequiredView(source, R.id.textView_central_bank, "field 'centralTextView'");
    target.centralTextView = finder.castView(view, R.id.textView_central_bank, "field 'centralTextView'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to its views. Code that uses them
    // after this must handle null, as resetSearch does.
    target.searchBar = null;
    target.refreshLayout = null;
    target.bankListView = null;
    target.indexLayout = null;
    target.centralTextView = null;
  }
}
