/*
 * Loads a message's details. The reply is wrapped and posted to the UI thread as
 * MessageSuccessRunnable on success or MessageFailureRunnable otherwise; no state is changed here.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import network.response.user.MessageDetailResponse;

class MessageCallback implements ResponseCallback {

    final MessageActivity activity;

    MessageCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        MessageDetailResponse response = new MessageDetailResponse(result);
        if (response.isSuccess()) {
            activity.runOnUiThread(new MessageSuccessRunnable(this, response));
        } else {
            activity.runOnUiThread(new MessageFailureRunnable(this, response));
        }
    }
}
