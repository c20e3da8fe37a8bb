/*
 * Opens EditItemActivity for the tapped row of an ElongFragment list. A Transaction that isSettled
 * and has a ReportItem in expenseCache, found by its name, is opened by that item's local id. Any
 * other Transaction is passed whole as the "expense" extra. The "source" extra is always 8.
 */
package com.pridevex.reim.thirdparty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.ReportItem;
import classes.model.Transaction;
import classes.utils.UiUtils;

import com.pridevex.reim.item.EditItemActivity;

class ElongItemClickListener implements AdapterView.OnItemClickListener {
  final ElongFragment fragment;

  ElongItemClickListener(ElongFragment owner) {
    fragment = owner;
  }

  @Override
  public void onItemClick(
    AdapterView<?> parent, View view, int position, long id
  ) {
    // Position 0 is ignored and the other rows map one index lower. For example, position 3 opens
    // fragment.expenses.get(2).
    if (position > 0) {
      Intent intent = new Intent(fragment.getActivity(), EditItemActivity.class);
      intent.putExtra("source", 8);

      Transaction expense = (fragment.expenses.get(position - 1));
      // A settled expense whose name finds no cached item falls back to passing the expense
      // itself, the same as an unsettled one.
      if (expense.isSettled()) {
        ReportItem cachedItem = fragment.expenseCache.findItem(expense.getName());
        if (cachedItem != null) {
          intent.putExtra("itemLocalID", cachedItem.getLocalId());
        } else {
          intent.putExtra("expense", expense);
        }
      } else {
        intent.putExtra("expense", expense);
      }
      UiUtils.startActivity(fragment.getActivity(), intent);
    }
  }
};
