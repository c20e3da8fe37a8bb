/*
 * Runs on the UI thread after a failed sign-in: resets the sign-in button's progress to 0 and
 * shows the reply's message as a toast.
 */
package com.pridevex.reim.start;

import app.api.user.SignInResponse;
import classes.utils.UiUtils;

class SignInErrorRunnable2 implements Runnable {

    final SignInCallback2 owner;
    final SignInResponse response;

    SignInErrorRunnable2(SignInCallback2 owner, SignInResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.fragment.signInButton.setProgress(0);
        UiUtils.showToast(owner.fragment.getActivity(), response.getMessage());
    }
}
