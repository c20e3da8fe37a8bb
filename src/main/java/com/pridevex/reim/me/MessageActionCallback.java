/*
 * Handles the reply to a message action. On failure it posts the failure runnable; on success the
 * path depends on actionType.
 */
package com.pridevex.reim.me;

import classes.model.Profile;
import classes.utils.AppSession;
import app.http.ResponseCallback;
import network.response.user.MessageActionResponse;

class MessageActionCallback implements ResponseCallback {

    final MessageActivity activity;
    final int actionType;

    MessageActionCallback(MessageActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onResult(Object result) {
        MessageActionResponse response = new MessageActionResponse(result);
        if (response.isSuccess()) {
            // Only actionType 2 saves the returned profile, sets the session's member id from its
            // current member and uses MessageActionSuccessRunnable. Any other value goes to
            // MessageActionDoneRunnable with no change to the profile.
            if (actionType == 2) {
                Profile.saveProfile(response.getProfile());
                // The profile must hold a current member here, because getCurrentMember().getId()
                // is called without a null check.
                AppSession.getInstance().setCurrentMemberId(response.getProfile().getCurrentMember().getId());
                activity.runOnUiThread(new MessageActionSuccessRunnable(this));
            } else {
                activity.runOnUiThread(new MessageActionDoneRunnable(this));
            }
        } else {
            activity.runOnUiThread(new MessageActionFailureRunnable(this, response));
        }
    }
}
