/*
 * Applies a group info response. On success it stores the apply message and active flag on the
 * session user. It asks the activity to update the group when the response reports a change and
 * the network is up, then posts UserInfoRunnable to the UI thread.
 */
package com.pridevex.reim.main;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;

import app.http.ResponseCallback;
import app.api.data.GroupInfoResult;

class UserInfoCallback implements ResponseCallback {
    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        GroupInfoResult result = new GroupInfoResult(data);
        if (result.isSuccess()) {
            //save status & check update
            User user = AppSession.getInstance().getCurrentUser();
            // With no current user the save is skipped, but the group check and the UI post still
            // run.
            if (user != null) {
                user.setApplyMessage(result.getApplyMessage());
                user.setActive(result.isActive());
                DataManager.getInstance().saveUser(user);
            }

            if (result.isChanged() && NetworkUtils.isNetworkAvailable()) {
                this.activity.updateGroup();
            }

            this.activity.runOnUiThread(new UserInfoRunnable(this, result));
        }
    }
}
