package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.response.user.CheckUserResponse;

/**
 * Carries the credentials and the retry flag so the UI step can re-request the code or open the
 * complete-info page. Both results are handled on the UI thread.
 */
class UsernameRegisterCallback implements ResponseCallback
{
    final UsernameFragment fragment;
    final boolean retry;
    final String username;
    final String password;
    final String code;

    UsernameRegisterCallback(UsernameFragment fragment, boolean retry,
                             String username, String password, String code)
    {
        this.fragment = fragment;
        this.retry = retry;
        this.username = username;
        this.password = password;
        this.code = code;
    }

    @Override
    public void onResult(Object object)
    {
        CheckUserResponse registrationResponse = new CheckUserResponse(object);
        if (registrationResponse.isSuccess())
        {
            fragment.getActivity().runOnUiThread(new UsernameRegisterSuccessRunnable(this, registrationResponse));
        }
        else
        {
            fragment.getActivity().runOnUiThread(new UsernameRegisterFailRunnable(this, registrationResponse));
        }
    }
}
