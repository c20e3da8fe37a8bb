/*
 * UI-thread step for when the company check before sign-up fails: it resets the sign-up button's
 * progress to 0 and toasts the error message from the SignUpResponse.
 */
package com.pridevex.reim.start;

import app.api.user.SignUpResponse;
import classes.utils.UiUtils;

class SignUpErrorDialogRunnable implements Runnable
{
    final CompleteInfoCallback callback;
    final SignUpResponse response;

    SignUpErrorDialogRunnable(CompleteInfoCallback callback, SignUpResponse response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
        callback.fragment.signUpButton.setProgress(0);
        UiUtils.showToast(callback.fragment.getActivity(), response.getErrorMessage());
    }
}
