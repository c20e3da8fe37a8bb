/*
 * Handles a profile response. On success it saves the profile locally and shows the current
 * member's name in the pager holder. When the profile has a group and the tab at index 3 is
 * showing, it also posts a MeTabRefresher to the UI thread.
 */
package com.pridevex.reim.main;

import classes.model.Profile;

import app.http.ResponseCallback;
import app.api.data.ProfileResult;

class GroupCallback implements ResponseCallback {
    final MainActivity activity;

    GroupCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        ProfileResult result = new ProfileResult(data);
        if (result.isSuccess()) {
            //load/update local data
            Profile.saveProfile(result.getProfile());
            this.activity.pagerHolder.setUserName(result.getProfile().getCurrentMember().getName());
            if (result.getProfile().getGroup() != null && this.activity.pager.getCurrentItem() == 3) {
                this.activity.runOnUiThread(new MeTabRefresher(this));
            }
        }
    }
}
