package com.pridevex.reim.bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import classes.widget.ClearEditText;

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.nameEditText = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, 2131492957, "field 'nameEditText'"), 2131492957, "field 'nameEditText'"));
    target.numberEditText = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, 2131492958, "field 'numberEditText'"), 2131492958, "field 'numberEditText'"));
    target.detailLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131492959, "field 'detailLayout'"), 2131492959, "field 'detailLayout'"));
    target.bankNameTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131492961, "field 'bankNameTextView'"), 2131492961, "field 'bankNameTextView'"));
    target.typeTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131492963, "field 'typeTextView'"), 2131492963, "field 'typeTextView'"));
    target.locationTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131492965, "field 'locationTextView'"), 2131492965, "field 'locationTextView'"));
    target.subbranchEditText = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, 2131492967, "field 'subbranchEditText'"), 2131492967, "field 'subbranchEditText'"));
    target.defaultImageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131492970, "field 'defaultImageView'"), 2131492970, "field 'defaultImageView'"));
  }

  /**
   * Nulls the same fields. Any use of them after unbind throws a NullPointerException.
   */
  @Override
  public void unbind(T target)
  {
    target.nameEditText = null;
    target.numberEditText = null;
    target.detailLayout = null;
    target.bankNameTextView = null;
    target.typeTextView = null;
    target.locationTextView = null;
    target.subbranchEditText = null;
    target.defaultImageView = null;
  }
}
