/*
 * Handles the reply to a send-code request from QunarFragment. It parses the reply as a
 * SignatureResult and hands it, with the original request, to QunarQueryResultTask on the UI
 * thread.
 */
package com.pridevex.reim.thirdparty;

import android.app.Activity;
import app.http.ResponseCallback;
import app.remote.request.QunarSendVcodeRequest;
import app.booking.parse.SignatureResult;

class QunarQueryCallback implements ResponseCallback {
  final QunarFragment fragment;
  final QunarSendVcodeRequest request;

  QunarQueryCallback(QunarFragment owner, QunarSendVcodeRequest request) {
    fragment = owner;
    this.request = request;
  }

  @Override
  public void onResult(Object rawValue) {
    SignatureResult response = new SignatureResult(rawValue);
    Activity activity = fragment.getActivity();
    // If the fragment is detached, getActivity is null and the reply is dropped without any UI
    // work.
    if (activity != null) {
      activity.runOnUiThread(new QunarQueryResultTask(this, response));
    }
  }
};
