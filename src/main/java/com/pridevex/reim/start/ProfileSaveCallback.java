/*
 * Handles the reply to saving the profile on the complete-info screen. On success it stores the
 * server token and the login identity, then calls loadInfo and syncData; on failure it posts an
 * error toast.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.api.user.ProfileResponse;

class ProfileSaveCallback implements ResponseCallback
{
    final CompleteInfoFragment fragment;

    ProfileSaveCallback(CompleteInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result)
    {
        final ProfileResponse response = new ProfileResponse(result);
        if (response.isSuccess())
        {
            fragment.preferenceManager.setServerToken(response.getServerToken());
            // For signUpType 2, unionID is stored as the username and the login is marked as not
            // username-based; every other type stores the typed username.
            if (fragment.signUpType != 2)
            {
                fragment.preferenceManager.setUsername(fragment.username);
                fragment.preferenceManager.setUsernameLogin(true);
            }
            else
            {
                fragment.preferenceManager.setUsername(fragment.unionID);
                fragment.preferenceManager.setUsernameLogin(false);
            }
            fragment.loadInfo();
            fragment.syncData();
        }
        else if (fragment.isAdded())
        {
            fragment.getActivity().runOnUiThread(new ProfileSaveErrorRunnable(this, response));
        }
    }
}
