/*
 * Binds EditBankCardActivity's seven form fields to their layout views in bind and sets them all
 * back to null in unbind. Each lookup pairs a view id with a description of the field.
 * findRequiredView finds the view, and castView checks its type, so the layout must contain every
 * one of these ids with a view of the matching kind. Adding a field to the activity means adding a
 * line both here and in unbind.
 */
package com.pridevex.reim.bank;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import classes.widget.ClearEditText;

import com.pridevex.reim.R;

public class EditBankCardActivity$$ViewBinder<T extends EditBankCardActivity> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, T target, Object source)
    {
        // The quoted field description is what the binder reports when the view is missing or has
        // the wrong type.
        target.nameEditText = (ClearEditText) finder.castView(finder.findRequiredView(source, R.id.editTextName, "field 'nameEditText'"), R.id.editTextName, "field 'nameEditText'");
        target.numberEditText = (ClearEditText) finder.castView(finder.findRequiredView(source, R.id.editTextNumber, "field 'numberEditText'"), R.id.editTextNumber, "field 'numberEditText'");
        target.bankNameTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.textViewBank, "field 'bankNameTextView'"), R.id.textViewBank, "field 'bankNameTextView'");
        target.typeTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.textViewType, "field 'typeTextView'"), R.id.textViewType, "field 'typeTextView'");
        target.locationTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.textViewLocation, "field 'locationTextView'"), R.id.textViewLocation, "field 'locationTextView'");
        target.subbranchEditText = (ClearEditText) finder.castView(finder.findRequiredView(source, R.id.editTextSubbranch, "field 'subbranchEditText'"), R.id.editTextSubbranch, "field 'subbranchEditText'");
        target.defaultImageView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imageViewDefault, "field 'defaultImageView'"), R.id.imageViewDefault, "field 'defaultImageView'");
    }

    @Override
    public void unbind(T target)
    {
        // After unbind, any code that still uses these fields gets null.
        target.nameEditText = null;
        target.numberEditText = null;
        target.bankNameTextView = null;
        target.typeTextView = null;
        target.locationTextView = null;
        target.subbranchEditText = null;
        target.defaultImageView = null;
    }
}
