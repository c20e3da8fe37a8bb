/*
 * UI-thread step for a failed sign-in: it resets the sign-in button's progress, toasts the error
 * and scrolls the start activity back to page 0. The host activity must be a StartActivity, or the
 * cast throws ClassCastException.
 */
package com.pridevex.reim.start;

import app.api.data.ProfileResult;
import classes.utils.UiUtils;

class SignInErrorRunnable implements Runnable
{
    final SignInCallback callback;
    final ProfileResult response;

    SignInErrorRunnable(SignInCallback callback, ProfileResult response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
        callback.fragment.signInButton.setProgress(0);
        UiUtils.showToast(callback.fragment.getActivity(), response.getErrorMessage());
        ((StartActivity) callback.fragment.getActivity()).scrollToPage(0);
    }
}
