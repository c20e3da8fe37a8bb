/*
 * ButterKnife binder that fills the eight view fields of AddBankCardActivity from its layout and
 * clears them again. bind looks up each id in source through the finder and casts the view to the
 * field's type, and unbind sets every one of those fields back to null. The fields are
 * package-private, so this class can assign them directly because it sits in the same package.
 * AddBankCardActivity triggers bind through ButterKnife.bind in initListeners.
 */
package com.pridevex.reim.bank;

import com.pridevex.reim.R;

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
    // findRequiredView fails when the id is absent, and castView fails when the view has a
    // different type. The quoted field name is what their error messages report, so keep it
    // matched to the field when renaming.
    target.nameEditText = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.card_holder_editText, "field 'nameEditText'"), R.id.card_holder_editText, "field 'nameEditText'"));
    target.numberEditText = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.card_number_editText, "field 'numberEditText'"), R.id.card_number_editText, "field 'numberEditText'"));
    target.detailLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.detail_layout, "field 'detailLayout'"), R.id.detail_layout, "field 'detailLayout'"));
    target.bankNameTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.bank_name_textView, "field 'bankNameTextView'"), R.id.bank_name_textView, "field 'bankNameTextView'"));
    target.typeTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.type_textView, "field 'typeTextView'"), R.id.type_textView, "field 'typeTextView'"));
    target.locationTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.location_textView, "field 'locationTextView'"), R.id.location_textView, "field 'locationTextView'"));
    target.subbranchEditText = ((ClearEditText)finder.castView((View)finder.findRequiredView(source, R.id.subbranch_editText, "field 'subbranchEditText'"), R.id.subbranch_editText, "field 'subbranchEditText'"));
    target.defaultImageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.default_imageView, "field 'defaultImageView'"), R.id.default_imageView, "field 'defaultImageView'"));
  }

  @Override
  public void unbind(T target)
  {
    // After this the activity no longer holds its views, and any of these fields read later is
    // null.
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
