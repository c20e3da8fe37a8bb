package com.pridevex.reim.main;

import android.view.View;
import android.widget.AdapterView;

import classes.widget.dialogFragment.OperationDialogFragment;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ItemFragment fragment;

    ItemLongClickListener(ItemFragment fragment) {
        this.fragment = fragment;
    }

    private ReimFragment reim;

    // The reim tab's item list: its itemPosition takes the item's local id; the delete goes to
    // its showDeleteItemDialog.
    ItemLongClickListener(ReimFragment fragment) {
        this((ItemFragment) null);
        reim = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            if (reim != null)
                reim.itemPosition = reim.items.get(position - 1).getLocalId();
            else
                fragment.selectedItemId = fragment.items.get(position - 1).getLocalId();
            android.support.v4.app.Fragment target = reim != null ? reim : this.fragment;
            // The local variable shadows the field; target (the ItemFragment or the reim tab)
            // receives the dialog result under code 29.
            OperationDialogFragment fragment = OperationDialogFragment.newInstance(
                    false, true);
            fragment.setTargetFragment(target, 29);
            fragment.show(target.getActivity());
        }
        return true;
    }
}
