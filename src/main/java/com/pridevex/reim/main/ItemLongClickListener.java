package com.pridevex.reim.main;

import android.view.View;
import android.widget.AdapterView;

import classes.widget.dialogFragment.OperationDialogFragment;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ItemFragment fragment;

    ItemLongClickListener(ItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            fragment.selectedItemId = fragment.items.get(position - 1).getLocalId();
            // The local variable shadows the field, so this.fragment is the ItemFragment that
            // receives the dialog result under code 29.
            OperationDialogFragment fragment = OperationDialogFragment.newInstance(
                    false, true);
            fragment.setTargetFragment(this.fragment, 29);
            fragment.show(this.fragment.getActivity());
        }
        return true;
    }
}
