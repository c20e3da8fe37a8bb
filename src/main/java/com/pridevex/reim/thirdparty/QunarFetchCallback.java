/*
 * Handles an order fetch for QunarFragment. A good OrderDetailParser result saves the orders to
 * expenseCache under the current user id and the fragment's type, then posts
 * QunarFetchSuccessTask. A failure posts QunarFetchFailureTask.
 */
package com.pridevex.reim.thirdparty;

import android.app.Activity;
import app.booking.parse.OrderDetailParser;
import app.http.ResponseCallback;

class QunarFetchCallback implements ResponseCallback {
  final QunarFragment fragment;

  QunarFetchCallback(QunarFragment owner) {
    fragment = owner;
  }

  @Override
  public void onResult(Object rawValue) {
    OrderDetailParser json = new OrderDetailParser(rawValue, fragment.type);
    if (json.isOk()) {
      // Saving happens before the activity check, so orders are cached even if the fragment is
      // already detached.
      fragment.expenseCache.saveExpenses(json.getOrders(), fragment.userCache.getUserId(), fragment.type);
      Activity activity = fragment.getActivity();
      // getActivity returns null once the fragment is detached. In that case no task is posted and
      // the UI is not touched.
      if (activity != null) {
        activity.runOnUiThread(new QunarFetchSuccessTask(this));
      }
    } else {
      Activity activity = fragment.getActivity();
      if (activity != null) {
        activity.runOnUiThread(new QunarFetchFailureTask(this));
      }
    }
  }
}
