/*
 * UI-thread step for when the company named before sign-up already exists: it resets the sign-up
 * button's progress and shows the error_company_existed toast.
 */
package com.pridevex.reim.start;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

class SignUpErrorRunnable implements Runnable
{
    final CompleteInfoCallback callback;

    SignUpErrorRunnable(CompleteInfoCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.fragment.signUpButton.setProgress(0);
        UiUtils.showToast(callback.fragment.getActivity(), R.string.error_company_existed);
    }
}
