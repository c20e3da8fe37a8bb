/*
 * Runs on the UI thread after a failed sign-up: resets the button's progress, toasts the returned
 * message, refreshes the fragment's views and scrolls StartActivity back to its first page.
 */
package com.pridevex.reim.start;

import app.api.data.ProfileResult;
import classes.utils.UiUtils;

class SignUpErrorRunnable2 implements Runnable {

    final SignUpCallback owner;
    final ProfileResult response;

    SignUpErrorRunnable2(SignUpCallback owner, ProfileResult response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.fragment.signUpButton.setProgress(0);
        UiUtils.showToast(owner.fragment.getActivity(), response.getMessage());
        owner.fragment.refreshViews(true);
        ((StartActivity) owner.fragment.getActivity()).scrollToPage(0);
    }

}
