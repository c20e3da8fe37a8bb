/*
 * Opens EditItemActivity for the tapped row of UberExpenseActivity's list through
 * startActivityForResult with request code 26. The "source" extra is always 6.
 */
package com.pridevex.reim.thirdparty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.ReportItem;
import classes.model.UberExpense;
import classes.utils.UiUtils;

import com.pridevex.reim.item.EditItemActivity;

class UberItemClickListener implements AdapterView.OnItemClickListener {
  final UberExpenseActivity activity;

  UberItemClickListener(UberExpenseActivity owner) {
    activity = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is ignored and the other rows map one index lower. For example, position 2 opens
    // activity.expenses.get(1).
    if (position > 0) {
      Intent intent = new Intent(activity, EditItemActivity.class);
      intent.putExtra("source", 6);

      UberExpense expense = activity.expenses.get(position - 1);
      // Only an expense whose id is in importedIds is looked up in expenseCache, by that id. When
      // a cached item is found, its local id is sent. Otherwise the expense itself is sent, as for
      // ids that were not imported.
      if (activity.importedIds.contains(expense.getId())) {
        ReportItem cachedItem = activity.expenseCache.findItem(expense.getId());
        if (cachedItem != null) {
          intent.putExtra("itemLocalID", cachedItem.getLocalId());
        } else {
          intent.putExtra("expense", expense);
        }
      } else {
        intent.putExtra("expense", expense);
      }
      UiUtils.startActivityForResult(activity, intent, 26);
    }
  }
}
