/*
 * Handles the sign-in the splash screen sends with a stored password. Success saves the sign-in
 * info and the profile, then posts the move to the main screen. Failure marks the cache logged out
 * and saves it before posting the start-page fallback.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.response.user.SignInResponse;
import classes.model.Profile;

class SplashSignInCallback implements ResponseCallback
{
    final SplashActivity activity;

    SplashSignInCallback(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object object)
    {
        SignInResponse signInResponse = new SignInResponse(object);
        if (signInResponse.isSuccess())
        {
            activity.userCache.saveSignInInfo(signInResponse);
            Profile.saveProfile(signInResponse.getProfile());
            activity.runOnUiThread(new SplashSignInSuccessRunnable(this));
        }
        else
        {
            // Clearing and saving this flag means a later launch skips the logged-in branch of
            // SplashCheckUpdateCallback.
            activity.userCache.setLoggedIn(false);
            activity.userCache.save();
            activity.runOnUiThread(new SplashSignInFailRunnable(this, signInResponse));
        }
    }
}
