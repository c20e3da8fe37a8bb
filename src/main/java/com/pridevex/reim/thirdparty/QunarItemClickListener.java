/*
 * Opens EditItemActivity for the tapped row of a QunarFragment list. An Account that isChecked and
 * has a ReportItem in expenseCache, found by its name, is opened by that item's local id. Any
 * other Account is passed whole as the "expense" extra. The "source" extra is always 7.
 */
package com.pridevex.reim.thirdparty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.model.Account;
import classes.model.ReportItem;
import classes.utils.UiUtils;

import com.pridevex.reim.item.EditItemActivity;

class QunarItemClickListener implements AdapterView.OnItemClickListener {
  final QunarFragment fragment;

  QunarItemClickListener(QunarFragment owner) {
    fragment = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is ignored and the other rows map one index lower. For example, position 1 opens
    // fragment.expenses.get(0).
    if (position > 0) {
      Intent intent = new Intent(fragment.getActivity(), EditItemActivity.class);
      intent.putExtra("source", 7);

      Account order = (fragment.expenses.get(position - 1));
      // A checked order with no cached item falls back to passing the order itself.
      if (order.isChecked()) {
        ReportItem cachedItem = fragment.expenseCache.findItem(order.getName());
        if (cachedItem != null) {
          intent.putExtra("itemLocalID", cachedItem.getLocalId());
        } else {
          intent.putExtra("expense", order);
        }
      } else {
        intent.putExtra("expense", order);
      }
      UiUtils.startActivity(fragment.getActivity(), intent);
    }
  }
}
