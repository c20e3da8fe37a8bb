/*
 * Handles the reply to setting the user's manager. On success it records bossId on the current
 * user, stamps the update and sync times and saves the user, then posts the UI result.
 */
package com.pridevex.reim.me;

import classes.utils.DateUtils;
import app.http.ResponseCallback;
import network.response.user.ManagerSetBossResponse;

class ManagerSetBossCallback implements ResponseCallback {

    final ManagerActivity activity;
    /**
     * The id the request was sent with, kept so it is written locally only once the server
     * confirms.
     */
    final int bossId;

    ManagerSetBossCallback(ManagerActivity activity, int bossId) {
        this.activity = activity;
        this.bossId = bossId;
    }

    @Override
    public void onResult(Object result) {
        ManagerSetBossResponse response = new ManagerSetBossResponse(result);
        if (response.isSuccess()) {
            activity.currentUser.setBossId(bossId);
            activity.currentUser.setUpdatedTime(DateUtils.getCurrentDate());
            // The last sync time is copied from the updated time, so both hold the same instant.
            activity.currentUser.setLastSyncTime(activity.currentUser.getUpdatedTime());
            activity.dataManager.saveUser(activity.currentUser);
            activity.runOnUiThread(new ManagerSetBossSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new ManagerSetBossFailureRunnable(this, response));
        }
    }
}
