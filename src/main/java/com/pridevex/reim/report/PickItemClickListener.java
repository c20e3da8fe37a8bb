/*
 * Handles taps in PickItemActivity's list. Row 0 starts item creation; any other row toggles one
 * item in the selection list for the current tab. A selection can come from only one of three
 * lists (consumed, budget or borrowing). Each toggle clears the other two lists, records the tab
 * in activity.type, updates the count label, and gives the adapter the active list.
 */
package com.pridevex.reim.report;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;
import com.pridevex.reim.R;
import com.pridevex.reim.item.EditItemActivity;

class PickItemClickListener implements AdapterView.OnItemClickListener {
    final PickItemActivity activity;
    PickItemClickListener(PickItemActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // Row 0 holds no item. For paid users it opens EditItemActivity with extras source 3 and
        // type equal to the current tab, under request code 8. Other users only get a message.
        if (position == 0) {
            if (activity.userManager.isPaidVersion()) {
                Intent intent = new Intent(activity, EditItemActivity.class);
                intent.putExtra("source", 3);
                intent.putExtra("type", activity.currentTab);
                UiUtils.startActivityForResult(activity, intent, 8);
            } else
                UiUtils.showMessage(activity, R.string.tip_need_to_update_paid_version_to_pick_item);
        } else {
            // Item rows are offset by the first row. Example: position 3 on tab 0 toggles
            // shownConsumedItems.get(2).
            if (activity.currentTab == 0) {
                activity.type = 0;
                int itemID = activity.shownConsumedItems.get(position - 1).getLocalID();
                // Removal uses Integer.valueOf so List.remove(Object) is called. A bare int would
                // pick remove(int index) and drop the wrong element, or throw.
                if (activity.chosenConsumedIds.contains(itemID))
                    activity.chosenConsumedIds.remove(Integer.valueOf(itemID));
                else
                    activity.chosenConsumedIds.add(itemID);
                // Picking on this tab drops any picks made on the other tabs, so the count shown
                // is always for one list.
                activity.chosenBudgetIds.clear();
                activity.chosenBorrowingIds.clear();
                activity.itemCountTextView.setText(Integer.toString(activity.chosenConsumedIds.size
                        ()));
                activity.adapter.setSelectedIds(activity.chosenConsumedIds);
            } else if (activity.currentTab == 1) {
                activity.type = 1;
                int itemID = activity.shownBudgetItems.get(position - 1).getLocalID();
                if (activity.chosenBudgetIds.contains(itemID))
                    activity.chosenBudgetIds.remove(Integer.valueOf(itemID));
                else
                    activity.chosenBudgetIds.add(itemID);
                activity.chosenConsumedIds.clear();
                activity.chosenBorrowingIds.clear();
                activity.itemCountTextView.setText(Integer.toString(activity.chosenBudgetIds.size
                        ()));
                activity.adapter.setSelectedIds(activity.chosenBudgetIds);
            } else {
                activity.type = 2;
                int itemID = activity.shownBorrowingItems.get(position - 1).getLocalID();
                if (activity.chosenBorrowingIds.contains(itemID))
                    activity.chosenBorrowingIds.remove(Integer.valueOf(itemID));
                else
                    activity.chosenBorrowingIds.add(itemID);
                activity.chosenConsumedIds.clear();
                activity.chosenBudgetIds.clear();
                activity.itemCountTextView.setText(Integer.toString(activity.chosenBorrowingIds.size
                        ()));
                activity.adapter.setSelectedIds(activity.chosenBorrowingIds);
            }
            // Runs for every item tap so the selection marks redraw, but not for row 0.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
