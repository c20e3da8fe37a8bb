/*
 * Sets an UberExpense's description to the city from a CityResult reply, then posts a list redraw.
 * A failed reply changes nothing and posts nothing.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import app.booking.parse.CityResult;
import app.http.ResponseCallback;
import classes.model.UberExpense;
import classes.utils.UiUtils;

class UberDescriptionCallback implements ResponseCallback {
  final UberExpenseActivity activity;
  final UberExpense item;

  UberDescriptionCallback(UberExpenseActivity activity, UberExpense item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onResult(Object rawValue) {
    CityResult location = new CityResult(rawValue);
    if (location.isSuccess()) {
      String city = location.getCity();
      int index = city.indexOf(UiUtils.getString(R.string.text_city));
      // The city is cut before the text_city string only when that string occurs after the first
      // character. For example, an index of 4 keeps the first 4 characters, while an index of 0 or
      // -1 keeps the whole name.
      if (index > 0) {
        city = city.substring(0, index);
      }
      item.setDescription(city);
      activity.runOnUiThread(new UberNotifyTask(this));
    }
  }
};
