package com.pridevex.reim.thirdparty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.ExpenseItem;
import classes.utils.UiUtils;

import com.pridevex.reim.item.EditItemActivity;

/**
 * In batch mode a tapped Yidao ride is selected; otherwise a ride not yet imported opens in the
 * item editor (source 9, request 25), which answers with the importID.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
  final YidaoExpenseActivity activity;

  ItemClickListener(YidaoExpenseActivity owner) {
    activity = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ExpenseItem expense = activity.expenses.get(position);
    if (activity.batchMode) {
      activity.adapter.toggleSelection(position);
      activity.adapter.notifyDataSetChanged();
    } else if (!activity.selectedIds.contains(expense.getID())) {
      Intent intent = new Intent(activity, EditItemActivity.class);
      intent.putExtra("source", 9);
      intent.putExtra("expense", expense);
      UiUtils.startActivityForResult(activity, intent, 25);
    }
  }
}
