/*
 * Handles the reply to the username sign-in request. Success stores the server token and username,
 * saves the preferences and calls requestUserSetup; failure clears the login info and, while the
 * fragment has an activity, toasts the error.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.api.user.SignInResponse;

class UsernameCheckCallback2 implements ResponseCallback
{
    final UsernameFragment fragment;
    final String username;

    UsernameCheckCallback2(UsernameFragment fragment, String username)
    {
        this.fragment = fragment;
        this.username = username;
    }

    @Override
    public void onResult(Object result)
    {
        SignInResponse response = new SignInResponse(result);
        if (response.isSuccess())
        {
            fragment.appSettings.setServerToken(response.getServerToken());
            fragment.appSettings.setUsername(username);
            // The token and username are persisted before the follow-up request is made.
            fragment.appSettings.saveAppPreference();
            fragment.requestUserSetup();
        }
        else
        {
            // Login info is cleared even when no activity is left to show the error.
            fragment.appSettings.clearLoginInfo();
            if (fragment.getActivity() != null)
            {
                fragment.getActivity().runOnUiThread(new UsernameErrorRunnable(this, response));
            }
        }
    }
}
