package com.pridevex.reim.statistics;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.ReportItem;
import classes.utils.UiUtils;

import com.pridevex.reim.item.EditItemActivity;
import com.pridevex.reim.item.ShowItemActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ItemsActivity activity;

    ItemClickListener(ItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is offset by one for the header view. Date heading rows are plain
        // ReportItems as well, told apart by their title, and open nothing.
        ReportItem item = activity.displayItems.get(position - 1);
        // Only items without attachments open. Editable items go to the editor and the rest to the
        // read-only view, both keyed by local id.
        if (item.getHeaderTitle().isEmpty() && item.getAttachments().isEmpty()) {
            if (item.isEditable()) {
                Intent intent = new Intent(activity, EditItemActivity.class);
                intent.putExtra("itemLocalID", item.getLocalID());
                UiUtils.startActivityAnimated(activity, intent);
            } else {
                Intent intent = new Intent(activity, ShowItemActivity.class);
                intent.putExtra("itemLocalID", item.getLocalID());
                UiUtils.startActivityAnimated(activity, intent);
            }
        }
    }

}
