/*
 * Handles the first step of binding in BindElongActivity. The reply is parsed as an
 * ErrorCodeStatus. On success the binding continues through submitLegacyBinding. On failure
 * BindElongFailureTask is posted to the UI thread, which closes the loading dialog and shows an
 * error.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.ErrorCodeStatus;
import app.http.ResponseCallback;
import app.remote.request.ElongLoginRequest;

class BindElongCallback implements ResponseCallback {
  final BindElongActivity activity;
  final String token;
  final ElongLoginRequest request;

  BindElongCallback(
    BindElongActivity activity, String token, ElongLoginRequest request
  ) {
    this.activity = activity;
    this.token = token;
    this.request = request;
  }

  @Override
  public void onResult(Object rawValue) {
    ErrorCodeStatus json = new ErrorCodeStatus(rawValue);
    if (json.isSuccess()) {
      // The first argument is the token given at construction. The second is read from the
      // ElongLoginRequest that this callback was built with.
      activity.submitLegacyBinding(token, request.getToken());
    } else {
      activity.runOnUiThread(new BindElongFailureTask(this));
    }
  }
}
