/*
 * Handles the reply to a verification-code request for BindDidiActivity. A SimpleResult success
 * posts BindDidiSuccessTask and anything else posts BindDidiFailureTask, both through
 * runOnUiThread so that view changes happen on the UI thread.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.SimpleResult;
import app.http.ResponseCallback;

class BindDidiCodeCallback implements ResponseCallback {
  final BindDidiActivity activity;

  BindDidiCodeCallback(BindDidiActivity act) {
    activity = act;
  }

  @Override
  public void onResult(Object rawValue) {
    if (new SimpleResult(rawValue).isSuccess()) {
      activity.runOnUiThread(new BindDidiSuccessTask(this));
    } else {
      activity.runOnUiThread(new BindDidiFailureTask(this));
    }
  }
}
