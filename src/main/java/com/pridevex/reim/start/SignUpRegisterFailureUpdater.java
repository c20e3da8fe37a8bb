/*
 * On a failed register call, stops the next button's progress by setting it to 0 and shows the
 * server's error message as a toast.
 */
package com.pridevex.reim.start;

import app.response.user.RegisterResponse;
import classes.utils.UiUtils;

class SignUpRegisterFailureUpdater implements Runnable
{
    final RegisterResponse result;
    final SignUpRegisterCallback owner;

    SignUpRegisterFailureUpdater(SignUpRegisterCallback owner, RegisterResponse result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        owner.fragment.nextButton.setProgress(0);
        UiUtils.showToast(owner.fragment.getActivity(), result.getErrorMessage());
    }
}
