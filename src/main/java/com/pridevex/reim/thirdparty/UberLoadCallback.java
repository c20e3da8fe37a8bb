/*
 * Parses a trip-list reply for UberExpenseActivity and always posts it to UberLoadTask on the UI
 * thread, success or not. The reset flag is carried along so the task can choose between replacing
 * the list and appending to it.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.TripListParser;
import app.http.ResponseCallback;

class UberLoadCallback implements ResponseCallback {
  final UberExpenseActivity activity;
  final boolean reset;

  UberLoadCallback(UberExpenseActivity owner, boolean reset) {
    activity = owner;
    this.reset = reset;
  }

  @Override
  public void onResult(Object rawValue) {
    TripListParser response = new TripListParser(rawValue);
    activity.runOnUiThread(new UberLoadTask(this, response));
  }
};
