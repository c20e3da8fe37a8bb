/*
 * Handles the profile reply after a username login. Success stores the profile in the app settings
 * and in Profile, then posts MainActivityStarter; failure clears the stored login info and posts
 * LoginErrorRunnable.
 */
package com.pridevex.reim.start;

import app.api.data.ProfileResult;
import app.http.ResponseCallback;
import classes.model.Profile;

class LoginResponseCallback implements ResponseCallback
{

    final UsernameFragment fragment;

    LoginResponseCallback(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result)
    {
        ProfileResult response = new ProfileResult(result);
        if (response.isSuccess())
        {
            // Settings and profile are saved before the UI check, so they persist even after the
            // fragment has lost its activity.
            fragment.appSettings.updateFromProfile(response);
            Profile.saveProfile(response.getProfile());

            // A null activity means the fragment is detached, and then no UI step is posted.
            if (fragment.getActivity() != null)
            {
                fragment.getActivity().runOnUiThread(new MainActivityStarter(this));
            }
        }
        else
        {
            fragment.appSettings.clearLoginInfo();
            if (fragment.getActivity() != null)
            {
                fragment.getActivity().runOnUiThread(new LoginErrorRunnable(this, response));
            }
        }
    }
}
