/*
 * On a failed username check, resets the next button's progress to 0 and shows the server's error
 * message as a toast on the username fragment's activity.
 */
package com.pridevex.reim.start;

import app.response.user.CheckUsernameResponse;
import classes.utils.UiUtils;

class UsernameCheckFailureUpdater implements Runnable
{
    final CheckUsernameResponse result;
    final UsernameCheckResponseCallback owner;

    UsernameCheckFailureUpdater(UsernameCheckResponseCallback owner, CheckUsernameResponse result)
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
