package com.pridevex.reim.bank;

import android.view.View;

import butterknife.ButterKnife;

public class PickBankActivity$$ViewBinder<T extends PickBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131492974, "field 'searchBar'");
    target.searchBar = finder.castView(view, 2131492974, "field 'searchBar'");
    view = finder.findRequiredView(source, 2131492975, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131492975, "field 'refreshLayout'");
    view = finder.findRequiredView(source, 2131492976, "field 'bankListView'");
    target.bankListView = finder.castView(view, 2131492976, "field 'bankListView'");
    view = finder.findRequiredView(source, 2131492978, "field 'indexLayout'");
    target.indexLayout = finder.castView(view, 2131492978, "field 'indexLayout'");
    view = finder.findRequiredView(source, 2131492977, "field 'centralTextView'");
    target.centralTextView = finder.castView(view, 2131492977, "field 'centralTextView'");
  }

  @Override
  public void unbind(T target) {
    target.searchBar = null;
    target.refreshLayout = null;
    target.bankListView = null;
    target.indexLayout = null;
    target.centralTextView = null;
  }
}
