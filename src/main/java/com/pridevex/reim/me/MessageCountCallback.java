/*
 * Handles a message-count reply that gates the reply to the invite message. Success sends the
 * reply, and failure shows an error on the UI thread.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import network.response.user.MessageCountResponse;

class MessageCountCallback implements ResponseCallback {

    final MessageActivity activity;

    MessageCountCallback(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        MessageCountResponse response = new MessageCountResponse(result);
        if (response.isSuccess()) {
            // Calls sendReply with action 2 and the invite's content directly from onResult rather
            // than posting it to the UI thread. inviteMessage must be non-null here.
            activity.sendReply(2, activity.inviteMessage.getContent());
        } else {
            activity.runOnUiThread(new MessageCountFailureRunnable(this, response));
        }
    }
}
