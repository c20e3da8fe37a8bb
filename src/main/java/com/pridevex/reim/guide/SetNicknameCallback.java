/*
 * Handles the reply to the nickname request: on success the activity's user, already holding the
 * new nickname, is saved through DataManager before the success runnable is posted; on failure the
 * reply goes to the failure runnable, both on the UI thread.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.response.user.SetNicknameResponse;
import classes.utils.DataManager;

class SetNicknameCallback implements ResponseCallback {
    final SetNicknameActivity activity;

    SetNicknameCallback(SetNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        SetNicknameResponse r = new SetNicknameResponse(response);
        if (r.isSuccess()) {
            DataManager.getInstance().saveUser(activity.user);
            activity.runOnUiThread(new SetNicknameSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new SetNicknameFailureRunnable(this, r));
        }
    }
}
