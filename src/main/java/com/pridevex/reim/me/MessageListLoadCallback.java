package com.pridevex.reim.me;

import classes.model.Message;
import app.http.ResponseCallback;
import network.response.user.MessageListResponse;

class MessageListLoadCallback implements ResponseCallback {

    final MessageListActivity activity;

    MessageListLoadCallback(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        MessageListResponse response = new MessageListResponse(result);
        if (response.isSuccess()) {
            // Both lists are replaced and saved on the callback thread before the UI redraw is
            // posted. On failure they keep their previous contents.
            activity.allMessages.clear();
            activity.allMessages.addAll(response.getMessages());
            Message.saveMessages(activity.allMessages);

            activity.unreadMessages.clear();
            activity.unreadMessages.addAll(response.getUnreadMessages());
            Message.saveMessages(activity.unreadMessages);
            activity.runOnUiThread(new MessageListLoadSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new UpdateFailureRunnable(this, response));
        }
    }
}
