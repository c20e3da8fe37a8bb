/*
 * Handles a price lookup for one DidiExpense. A good FeeQuote sets the expense's amount and city,
 * records the city in the activity's expenseMap, and posts a list refresh. If the reply asks for a
 * login and retryOnFail is set, the lookup is sent again. Any other failure changes nothing.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.FeeQuote;
import app.http.ResponseCallback;
import classes.model.DidiExpense;

class DidiExpenseCallback2 implements ResponseCallback {
  final DidiExpenseActivity activity;
  final DidiExpense expense;
  final boolean retryOnFail;

  DidiExpenseCallback2(
    DidiExpenseActivity act, DidiExpense acc, boolean retry
  ) {
    activity = act;
    expense = acc;
    retryOnFail = retry;
  }

  @Override
  public void onResult(Object rawValue) {
    FeeQuote json = new FeeQuote(rawValue);
    if (json.isOk()) {
      expense.setAmount(json.getPrice());
      expense.setCityName(json.getCityName());
      // expenseMap is keyed by expense id, so a repeated lookup for the same expense overwrites
      // its city.
      activity.expenseMap.put(expense.getId(), expense.getCityName());
      activity.runOnUiThread(new DidiExpenseRefreshTask(this));
    } else if (json.isLoginRequired() && retryOnFail) {
      // The repeat passes false as the retry argument.
      activity.fetchPrice(expense, false);
    }
  }
}
