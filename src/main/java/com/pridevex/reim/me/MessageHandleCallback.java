/*
 * Handles the reply to handling a message. On success, actionType 2 stores the returned profile
 * and member id before posting the accept runnable, and other values post the reject runnable.
 * Failures go to MessageHandleFailureRunnable.
 */
package com.pridevex.reim.me;

import classes.model.Profile;
import classes.utils.AppSession;
import app.http.ResponseCallback;
import network.response.user.MessageHandleResponse;

class MessageHandleCallback implements ResponseCallback {

    final MessageActivity activity;
    final int actionType;

    MessageHandleCallback(MessageActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onResult(Object result) {
        MessageHandleResponse response = new MessageHandleResponse(result);
        if (response.isSuccess()) {
            if (actionType == 2) {
                Profile.saveProfile(response.getProfile());
                // The session member id comes from the just-saved profile's current member, which
                // must be present because it is read without a null check.
                AppSession.getInstance().setCurrentMemberId(response.getProfile().getCurrentMember().getId());
                activity.runOnUiThread(new MessageAcceptSuccessRunnable(this));
            } else {
                activity.runOnUiThread(new MessageRejectSuccessRunnable(this));
            }
        } else {
            activity.runOnUiThread(new MessageHandleFailureRunnable(this, response));
        }
    }
}
