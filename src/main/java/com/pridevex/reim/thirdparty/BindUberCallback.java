/*
 * Handles the binding reply for BindUberActivity. On an AuthResult success it fills the activity's
 * session, saves it and posts UberBindSuccessTask. On failure it posts UberBindFailureTask with
 * the response, so the error message can be shown.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.AuthResult;
import app.http.ResponseCallback;

class BindUberCallback implements ResponseCallback {
  final BindUberActivity activity;
  final String token;

  BindUberCallback(BindUberActivity activity, String token) {
    this.activity = activity;
    this.token = token;
  }

  @Override
  public void onResult(Object rawValue) {
    AuthResult response = new AuthResult(rawValue);
    if (response.isSuccess()) {
      // The token passed to the constructor is stored as the account. The uuid and token come from
      // the response.
      activity.session.setAccount(token);
      activity.session.setUuid(response.getUuid());
      activity.session.setToken(response.getToken());
      activity.session.save();
      activity.runOnUiThread(new UberBindSuccessTask(this));
    } else {
      activity.runOnUiThread(new UberBindFailureTask(this, response));
    }
  }
}
