/*
 * UI-thread step for a failed profile save: it resets the sign-up button's progress to 0 and
 * toasts the error message from the ProfileResponse.
 */
package com.pridevex.reim.start;

import app.api.user.ProfileResponse;
import classes.utils.UiUtils;

class ProfileSaveErrorRunnable implements Runnable
{
    final ProfileSaveCallback callback;
    final ProfileResponse response;

    ProfileSaveErrorRunnable(ProfileSaveCallback callback, ProfileResponse response)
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
