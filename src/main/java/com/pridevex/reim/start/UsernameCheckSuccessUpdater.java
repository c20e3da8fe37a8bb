/*
 * Picks the next step from a successful username check. An invalid name shows the invalid-email
 * error. An existing name fills the next button, then hands the credentials to the activity 500 ms
 * later. An unknown name opens the set-password page at once.
 */
package com.pridevex.reim.start;

import app.response.user.CheckUsernameResponse;

import com.pridevex.reim.R;

class UsernameCheckSuccessUpdater implements Runnable
{
    final CheckUsernameResponse result;
    final UsernameCheckResponseCallback owner;

    UsernameCheckSuccessUpdater(UsernameCheckResponseCallback owner, CheckUsernameResponse result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        // Validity is tested first, so an invalid name never reaches the existence check.
        if (!result.isValid())
        {
            owner.fragment.showErrorMessage(R.string.error_invalid_email);
            owner.fragment.nextButton.setProgress(0);
        }
        else if (result.isExisted())
        {
            owner.fragment.nextButton.setProgress(100);
            owner.fragment.nextButton.postDelayed(new UsernameDelayedNextRunnable(this), 500);
        }
        else
        {
            ((StartActivity) owner.fragment.getActivity()).showSetPasswordPage(owner.username, false);
            owner.fragment.nextButton.setProgress(0);
        }
    }
}
