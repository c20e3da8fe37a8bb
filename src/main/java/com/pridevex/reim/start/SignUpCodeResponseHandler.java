/*
 * Receives the send-code reply for a sign-up username, wraps it in SendCodeResponse and posts
 * either the success or the failure updater to the UI thread. The username is kept so the success
 * updater can show which username the code was sent for.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.response.user.SendCodeResponse;

class SignUpCodeResponseHandler implements ResponseCallback
{
    final SignUpFragment fragment;
    final String username;

    SignUpCodeResponseHandler(SignUpFragment fragment, String username)
    {
        this.fragment = fragment;
        this.username = username;
    }

    @Override
    public void onResult(Object object)
    {
        SendCodeResponse sendCodeResponse = new SendCodeResponse(object);
        if (sendCodeResponse.isSuccess())
        {
            fragment.getActivity().runOnUiThread(new SignUpCodeSuccessUpdater(this));
        }
        else
        {
            fragment.getActivity().runOnUiThread(new SignUpCodeFailureUpdater(this, sendCodeResponse));
        }
    }
}
