package com.pridevex.reim.start;

import app.api.user.SignInResponse2;
import classes.utils.UiUtils;

/**
 * UI-thread step for a failed code verification: it resets the sign-in button's progress to 0 and
 * toasts the error message from the SignInResponse2.
 */
class VerifyCodeErrorRunnable implements Runnable
{
    final VerifyLoginCallback callback;
    final SignInResponse2 response;

    VerifyCodeErrorRunnable(VerifyLoginCallback callback, SignInResponse2 response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
        callback.fragment.signInButton.setProgress(0);
        UiUtils.showToast(callback.fragment.getActivity(), response.getErrorMessage());
    }
}
