/*
 * Handles the member-list reply for the manager screen. On success it refreshes the activity's
 * session and data-manager references and saves the members, current user and group locally. It
 * then posts a runnable that reloads the screen from the stored data.
 */
package com.pridevex.reim.me;

import classes.utils.AppSession;
import classes.utils.DataManager;
import app.http.ResponseCallback;
import app.group.GroupMembers;

class ManagerLoadCallback implements ResponseCallback {

    final ManagerActivity activity;

    ManagerLoadCallback(ManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        GroupMembers response = new GroupMembers(result);
        if (response.isSuccess()) {
            // These fields are read again from the singletons here, so the companyId passed to
            // saveMembers matches the current session.
            activity.userManager = AppSession.getInstance();
            activity.dataManager = DataManager.getInstance();
            activity.companyId = activity.userManager.getCompanyId();
            activity.currentUser = activity.userManager.getCurrentUser();

            activity.dataManager.saveMembers(response.getMembers(), activity.companyId);
            activity.dataManager.saveUser(activity.currentUser);
            activity.dataManager.saveGroup(response.getGroup());
            // Posted after all the saves, so the runnable's loadData reads the freshly stored
            // members.
            activity.runOnUiThread(new ManagerLoadSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new ManagerLoadFailureRunnable(this, response));
        }
    }
}
