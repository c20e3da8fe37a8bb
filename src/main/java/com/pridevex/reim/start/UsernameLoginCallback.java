/*
 * Handles the sign-in reply from the username screen. Success saves the sign-in info in
 * appSettings and saves the profile, then posts the move to the main screen. Failure marks
 * appSettings logged out, saves it, and posts the error runnable.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.response.user.SignInResponse;
import classes.model.Profile;

class UsernameLoginCallback implements ResponseCallback
{
    final UsernameFragment fragment;

    UsernameLoginCallback(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object object)
    {
        SignInResponse response = new SignInResponse(object);
        if (response.isSuccess())
        {
            // Both saves happen before the UI post, so the main screen opens with the sign-in data
            // and profile already stored.
            fragment.appSettings.saveSignInInfo(response);
            Profile.saveProfile(response.getProfile());
            fragment.getActivity().runOnUiThread(new UsernameLoginSuccessRunnable(this));
        }
        else
        {
            // The flag is set and then saved, so the logged-out state persists beyond this screen.
            fragment.appSettings.setLoggedIn(false);
            fragment.appSettings.save();
            fragment.getActivity().runOnUiThread(new UsernameLoginFailRunnable(this, response));
        }
    }
}
