/*
 * Handles the profile reply for an already logged-in user on the splash screen. On success it
 * stores the common info in the user cache and saves the profile, then posts the move to the main
 * screen. On failure it posts SplashLoginFailRunnable.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.api.data.ProfileResult;
import classes.model.Profile;

class SplashLoginCallback implements ResponseCallback
{
    final SplashActivity activity;

    SplashLoginCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object)
    {
        ProfileResult profileResult = new ProfileResult(object);
        if (profileResult.isSuccess())
        {
            // Both saves happen before the UI post, so the main screen opens with the cache and
            // profile already written.
            activity.userCache.saveCommonInfo(profileResult);
            Profile.saveProfile(profileResult.getProfile());
            activity.runOnUiThread(new SplashGoMainRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new SplashLoginFailRunnable(this, profileResult));
        }
    }
}
