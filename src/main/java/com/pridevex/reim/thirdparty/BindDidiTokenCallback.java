/*
 * Handles the token request that comes before binding in BindDidiActivity. The phone number is
 * kept from construction. A LoginResult success passes it on with the new token, and a failure
 * posts BindDidiFailureToast.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.LoginResult;
import app.http.ResponseCallback;

class BindDidiTokenCallback implements ResponseCallback {
  final BindDidiActivity activity;
  final String phone;

  BindDidiTokenCallback(BindDidiActivity act, String phone) {
    activity = act;
    this.phone = phone;
  }

  @Override
  public void onResult(Object rawValue) {
    LoginResult response = new LoginResult(rawValue);
    if (response.isSuccess()) {
      // This branch calls submitBinding directly instead of posting to the UI thread, and it
      // leaves the loading dialog open.
      activity.submitBinding(phone, response.getToken());
    } else {
      activity.runOnUiThread(new BindDidiFailureToast(this));
    }
  }
}
