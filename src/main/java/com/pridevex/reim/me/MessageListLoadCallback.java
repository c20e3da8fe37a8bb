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
        final MessageListResponse response = new MessageListResponse(result);
        if (response.isSuccess()) {
            // Both lists, which the list views' adapters hold, are replaced and saved on the UI
            // thread before the redraw. On failure they keep their previous contents.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.allMessages.clear();
                    activity.allMessages.addAll(response.getMessages());
                    Message.saveMessages(activity.allMessages);

                    activity.unreadMessages.clear();
                    activity.unreadMessages.addAll(response.getUnreadMessages());
                    Message.saveMessages(activity.unreadMessages);
                    new MessageListLoadSuccessRunnable(MessageListLoadCallback.this).run();
                }
            });
        } else {
            activity.runOnUiThread(new UpdateFailureRunnable(this, response));
        }
    }
}
