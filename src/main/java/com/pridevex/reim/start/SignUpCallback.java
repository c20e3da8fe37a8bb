/*
 * Handles the profile reply after sign-up on the complete-info screen. Success updates the
 * preferences, copies the current user ID into DataManager and saves the profile, then starts the
 * button's success animation; failure clears the login info and posts an error toast.
 */
package com.pridevex.reim.start;

import app.api.data.ProfileResult;
import app.http.ResponseCallback;
import classes.model.Profile;
import classes.utils.DataManager;

class SignUpCallback implements ResponseCallback
{
    final CompleteInfoFragment fragment;

    SignUpCallback(CompleteInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result)
    {
        final ProfileResult response = new ProfileResult(result);
        if (response.isSuccess())
        {
            fragment.preferenceManager.updateFromProfile(response);
            // The ID is read back from the preferences, so this must follow updateFromProfile.
            DataManager.getInstance().setCurrentUserID(fragment.preferenceManager.getCurrentUserID());
            Profile.saveProfile(response.getProfile());
            if (fragment.isAdded())
            {
                fragment.getActivity().runOnUiThread(new SignUpProgressRunnable(this));
            }
        }
        else
        {
            fragment.preferenceManager.clearLoginInfo();

            if (fragment.isAdded())
            {
                fragment.getActivity().runOnUiThread(new SignUpErrorRunnable2(this, response));
            }
        }
    }
}
