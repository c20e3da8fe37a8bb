/*
 * Opens an item when a row of an item list is tapped, serving either an ItemFragment or a
 * ReimFragment; the constructor that ran decides whose items and activity are used. Rows with
 * errors are ignored. Editable items open EditItemActivity and others open ShowItemActivity, both
 * keyed by the item's local id.
 */
package com.pridevex.reim.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.ReportItem;
import classes.utils.UiUtils;

import com.pridevex.reim.item.EditItemActivity;
import com.pridevex.reim.item.ShowItemActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ItemFragment fragment;

    ItemClickListener(ItemFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set only by the ReimFragment constructor, which leaves fragment null; when non-null it takes
     * precedence in onItemClick.
     */
    private ReimFragment reim;

    // The reim tab's item list: the same opening, from its items.
    ItemClickListener(ReimFragment fragment) {
        this((ItemFragment) null);
        reim = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 never opens anything and row n maps to items.get(n - 1), e.g. position 3
        // opens items.get(2).
        if (position > 0) {
            ReportItem item = (reim != null ? reim.items : fragment.items).get(position - 1);
            android.app.Activity activity = reim != null ? reim.getActivity() : fragment.getActivity();
            if (!item.getErrors().isEmpty()) {
                return;
            }
            if (item.isEditable()) {
                Intent intent = new Intent(activity, EditItemActivity.class);
                intent.putExtra("itemLocalID", item.getLocalId());
                // Only the edit path passes a source extra, fixed at 1.
                intent.putExtra("source", 1);
                UiUtils.startActivity(activity, intent);
            } else {
                Intent intent = new Intent(activity, ShowItemActivity.class);
                intent.putExtra("itemLocalID", item.getLocalId());
                UiUtils.startActivity(activity, intent);
            }
        }
    }
}
