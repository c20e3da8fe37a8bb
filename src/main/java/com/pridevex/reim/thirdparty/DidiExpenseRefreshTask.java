/*
 * Runs on the UI thread to make DidiExpenseActivity's adapter redraw after a price update.
 */
package com.pridevex.reim.thirdparty;

class DidiExpenseRefreshTask implements Runnable {
  final DidiExpenseCallback2 owner;

  DidiExpenseRefreshTask(DidiExpenseCallback2 owner0) {
    owner = owner0;
  }

  @Override
  public void run() {
    owner.activity.adapter.notifyDataSetChanged();
  }
}
