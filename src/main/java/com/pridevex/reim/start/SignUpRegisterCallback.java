/*
 * Handles the register reply for the sign-up form. It keeps the username, password and code that
 * were sent, wraps the reply in RegisterResponse, and posts the result or failure updater to the
 * UI thread. The kept values travel on to the complete-info page when the code is accepted.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.response.user.RegisterResponse;

class SignUpRegisterCallback implements ResponseCallback
{
    final SignUpFragment fragment;
    final String username;
    final String password;
    final String code;

    SignUpRegisterCallback(SignUpFragment fragment, String username, String password, String code)
    {
        this.fragment = fragment;
        this.username = username;
        this.password = password;
        this.code = code;
    }

    @Override
    public void onResult(Object object)
    {
        RegisterResponse registerResult = new RegisterResponse(object);
        // A successful call can still carry a wrong code. SignUpRegisterResultUpdater checks
        // isCodeCorrect before moving on.
        if (registerResult.isSuccess())
        {
            fragment.getActivity().runOnUiThread(new SignUpRegisterResultUpdater(this, registerResult));
        }
        else
        {
            fragment.getActivity().runOnUiThread(new SignUpRegisterFailureUpdater(this, registerResult));
        }
    }
}
