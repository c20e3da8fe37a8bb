/*
 * Handles the profile reply after a code sign-in. Success updates the settings from the profile,
 * copies the current user ID into DataManager and saves the profile, then posts the progress step;
 * failure clears the login info and posts the error step.
 */
package com.pridevex.reim.start;

import app.api.data.ProfileResult;
import app.http.ResponseCallback;
import classes.model.Profile;
import classes.utils.DataManager;

class SignInCallback implements ResponseCallback
{
    final VerifyFragment fragment;

    SignInCallback(VerifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result)
    {
        final ProfileResult response = new ProfileResult(result);
        if (response.isSuccess())
        {
            fragment.manager.updateFromProfile(response);
            // Must come after updateFromProfile, because the ID is read back from the updated
            // settings.
            DataManager.getInstance().setCurrentUserID(fragment.manager.getCurrentUserID());
            Profile.saveProfile(response.getProfile());
            fragment.getActivity().runOnUiThread(new SignInProgressRunnable(this));
        }
        else
        {
            fragment.manager.clearLoginInfo();

            fragment.getActivity().runOnUiThread(new SignInErrorRunnable(this, response));
        }
    }
}
