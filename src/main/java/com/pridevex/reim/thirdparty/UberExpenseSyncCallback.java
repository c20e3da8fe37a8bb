/*
 * Passes the latitude and longitude from a successful GeoLocation reply for one UberExpense to
 * activity.updateLocation. A failed reply is ignored.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.GeoLocation;
import app.http.ResponseCallback;
import classes.model.UberExpense;

class UberExpenseSyncCallback implements ResponseCallback {
  final UberExpenseActivity activity;
  final UberExpense item;

  UberExpenseSyncCallback(UberExpenseActivity activity, UberExpense item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onResult(Object rawValue) {
    GeoLocation location = new GeoLocation(rawValue);
    if (location.isSuccess()) {
      activity.updateLocation(item, location.getLat(), location.getLng());
    }
  }
}
