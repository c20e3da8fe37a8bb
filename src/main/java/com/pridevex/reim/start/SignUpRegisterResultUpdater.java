/*
 * Acts on a successful register reply on the UI thread. A correct code fills the next button to
 * 100, and 500 ms later SignUpNextStartRunnable opens the complete-info page. A wrong code resets
 * the button and shows the sign-up error.
 */
package com.pridevex.reim.start;

import app.response.user.RegisterResponse;
import classes.utils.UiUtils;

import com.pridevex.reim.R;

class SignUpRegisterResultUpdater implements Runnable
{
    final RegisterResponse result;
    final SignUpRegisterCallback owner;

    SignUpRegisterResultUpdater(SignUpRegisterCallback owner, RegisterResponse result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        if (result.isCodeCorrect())
        {
            owner.fragment.nextButton.setProgress(100);
            owner.fragment.nextButton.postDelayed(new SignUpNextStartRunnable(this), 500);
        }
        else
        {
            owner.fragment.nextButton.setProgress(0);
            UiUtils.showToast(owner.fragment.getActivity(), R.string.error_sign_up);
        }
    }
}
