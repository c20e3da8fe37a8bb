/*
 * Receives the username-check reply, wraps it in CheckUsernameResponse and posts the success or
 * failure updater to the UI thread. The checked username is kept so the success path can open the
 * set-password page or pass it on with the avatar and nickname.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.response.user.CheckUsernameResponse;

class UsernameCheckResponseCallback implements ResponseCallback
{
    final UsernameFragment fragment;
    final String username;

    UsernameCheckResponseCallback(UsernameFragment fragment, String username)
    {
        this.fragment = fragment;
        this.username = username;
    }

    @Override
    public void onResult(Object object)
    {
        CheckUsernameResponse checkResponse = new CheckUsernameResponse(object);
        if (checkResponse.isSuccess())
        {
            fragment.getActivity().runOnUiThread(new UsernameCheckSuccessUpdater(this, checkResponse));
        }
        else
        {
            fragment.getActivity().runOnUiThread(new UsernameCheckFailureUpdater(this, checkResponse));
        }
    }
}
