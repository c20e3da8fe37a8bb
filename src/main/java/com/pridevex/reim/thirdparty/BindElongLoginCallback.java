/*
 * Handles the final binding reply in BindElongActivity. On an ErrorCodeResult success it stores
 * the token and account in the activity's session and saves it, then posts ElongBindSuccessTask.
 * Otherwise it posts ElongBindFailureTask.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.ErrorCodeResult;
import app.http.ResponseCallback;

class BindElongLoginCallback implements ResponseCallback {
  final BindElongActivity activity;
  final String token;
  final String account;

  BindElongLoginCallback(
    BindElongActivity act, String token, String account
  ) {
    activity = act;
    this.token = token;
    this.account = account;
  }

  @Override
  public void onResult(Object rawValue) {
    ErrorCodeResult response = new ErrorCodeResult(rawValue);
    if (response.isSuccess()) {
      // The session is changed and saved before the success task is posted. A failed reply leaves
      // the session as it was.
      activity.session.setElongToken(token);
      activity.session.setElongAccount(account);
      activity.session.save();
      activity.runOnUiThread(new ElongBindSuccessTask(this));
    } else {
      activity.runOnUiThread(new ElongBindFailureTask(this));
    }
  }
}
