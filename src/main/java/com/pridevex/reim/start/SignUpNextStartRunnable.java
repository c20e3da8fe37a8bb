/*
 * Runs 500 ms after a correct registration code. It opens the complete-info page with the
 * username, password and code, then resets the next button's progress to 0.
 */
package com.pridevex.reim.start;

import classes.utils.ValidationUtils;

class SignUpNextStartRunnable implements Runnable
{
    final SignUpRegisterResultUpdater owner;

    SignUpNextStartRunnable(SignUpRegisterResultUpdater owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // The type is 0 when ValidationUtils takes the username as a phone number and 1 otherwise.
        int type = ValidationUtils.isPhone(owner.owner.username) ? 0 : 1;
        ((StartActivity) owner.owner.fragment.getActivity()).showCompleteInfoPage(
                owner.owner.username, owner.owner.password, owner.owner.code, type);
        owner.owner.fragment.nextButton.setProgress(0);
    }
}
