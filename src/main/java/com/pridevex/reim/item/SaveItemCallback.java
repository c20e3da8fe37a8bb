/*
 * Handles the profile reply after saving the shown item. On success it saves the profile, rebinds
 * the item's category and relevant users from local data, writes the item back to the database and
 * redraws on the UI thread. On failure SaveItemErrorRunnable reports the error.
 */
package com.pridevex.reim.item;

import java.util.List;

import app.http.ResponseCallback;
import app.api.data.ProfileResult;
import classes.model.Category;
import classes.model.Profile;
import classes.model.User;

class SaveItemCallback implements ResponseCallback
{

    final ShowItemActivity activity;

    SaveItemCallback(ShowItemActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response)
    {
        final ProfileResult result = new ProfileResult(response);
        if (result.isSuccess())
        {
            Profile.saveProfile(result.getProfile());

            // The category is re-read from the database by server id, so the item holds the
            // locally stored copy once the profile is saved.
            Category category = activity.dbManager.getCategory(activity.item.getCategory().getServerID());
            activity.item.setCategory(category);

            List<User> users = User.listOf(activity.item.getRelevantUserIDs());
            activity.item.setRelevantUsers(users);

            activity.dbManager.updateItem(activity.item);
            ShowItemActivity.refreshItem(activity, activity.item.getLocalID());
            activity.runOnUiThread(new SaveItemRunnable(this));
        }
        else
            activity.runOnUiThread(new SaveItemErrorRunnable(this, result));
    }
}
