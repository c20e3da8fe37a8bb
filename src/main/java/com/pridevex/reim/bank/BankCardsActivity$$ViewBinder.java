/*
 * In bind, links BankCardsActivity's bankCardLayout field to the layoutBankCards view. In unbind,
 * sets the field back to null so the activity stops holding that view.
 */
package com.pridevex.reim.bank;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife;

public class BankCardsActivity$$ViewBinder<T extends BankCardsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutBankCards, "field 'bankCardLayout'");
    target.bankCardLayout = finder.castView(view, R.id.layoutBankCards, "field 'bankCardLayout'");
  }

  @Override
  public void unbind(T target) {
    target.bankCardLayout = null;
  }
}
