/*
 * UI-thread prompt after verification succeeds: it shows succeed_reset when the verify fragment's
 * isReset is set, and succeed_sign_in otherwise.
 */
package com.pridevex.reim.start;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

class SignInSuccessRunnable implements Runnable
{
    final VerifyLoginCallback callback;

    SignInSuccessRunnable(VerifyLoginCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        int resId = callback.fragment.isReset ? R.string.succeed_reset : R.string.succeed_sign_in;
        UiUtils.showPrompt(callback.fragment.getActivity(), resId);
    }
}
