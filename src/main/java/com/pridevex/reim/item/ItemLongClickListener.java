package com.pridevex.reim.item;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press remembers the row's item and asks for the delete through onDeleteClick.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final AllActivity activity;

    ItemLongClickListener(AllActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (position > 0)
        {
            activity.selectedItemId = activity.items.get(position - 1).getLocalId();
            activity.onDeleteClick();
        }
        return true;
    }
}
