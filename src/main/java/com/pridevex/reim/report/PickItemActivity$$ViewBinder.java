/*
 * Wires the seven view fields of PickItemActivity to their layout views through ButterKnife and
 * clears them again. bind looks up each id in the source, casts the view to the field's declared
 * type and assigns it. unbind nulls the same seven fields, so the activity no longer holds those
 * views.
 */
package com.pridevex.reim.report;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pridevex.reim.R;

public class PickItemActivity$$ViewBinder<T extends PickItemActivity> implements ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here
     * instead of leaving the field null. The quoted field description is used only to build that
     * error message.
     */
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        
        target.filterImageView = finder.castView((View) finder.findRequiredView(source, R.id.imageViewTag, "field \'filterImageView\'"), R.id.imageViewTag, "field \'filterImageView\'");

        target.consumedTextView = finder.castView((View) finder.findRequiredView(source, R.id.consumedTextView, "field \'consumedTextView\'"), R.id.consumedTextView, "field \'consumedTextView\'");

        target.budgetTextView = finder.castView((View) finder.findRequiredView(source, R.id.budgetTextView, "field \'budgetTextView\'"), R.id.budgetTextView, "field \'budgetTextView\'");

        target.borrowingTextView = finder.castView((View) finder.findRequiredView(source, R.id.borrowingTextView, "field \'borrowingTextView\'"), R.id.borrowingTextView, "field \'borrowingTextView\'");

        target.itemCountTextView = finder.castView((View) finder.findRequiredView(source, R.id.textViewItemCount, "field \'itemCountTextView\'"), R.id.textViewItemCount, "field \'itemCountTextView\'");

        target.warningTextView = finder.castView((View) finder.findRequiredView(source, R.id.textViewWarning, "field \'warningTextView\'"), R.id.textViewWarning, "field \'warningTextView\'");

        target.itemListView = finder.castView((View) finder.findRequiredView(source, R.id.listViewItem, "field \'itemListView\'"), R.id.listViewItem, "field \'itemListView\'");
    }

    /**
     * Clears exactly the fields that bind sets, so bind must run again before any of these views
     * is read.
     */
    @Override
    public void unbind(T target) {

        target.filterImageView = null;

        target.consumedTextView = null;

        target.budgetTextView = null;

        target.borrowingTextView = null;

        target.itemCountTextView = null;

        target.warningTextView = null;

        target.itemListView = null;
    }
}
