package com.pridevex.reim.item;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.ExpenseItem2;
import classes.utils.UiUtils;

/**
 * A tap on a row opens the item: editable items in the editor, others in the viewer (row 0 is the
 * header).
 */
class ItemClickListener implements AdapterView.OnItemClickListener
{
    final AllActivity activity;

    ItemClickListener(AllActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (position > 0)
        {
            ExpenseItem2 item = activity.items.get(position - 1);
            Intent intent = new Intent(activity, item.isEditable() ? EditItemActivity.class : ShowItemActivity.class);
            intent.putExtra("itemLocalID", item.getLocalId());
            if (item.isEditable())
                intent.putExtra("source", 1);
            UiUtils.startActivity(activity, intent);
        }
    }
}
