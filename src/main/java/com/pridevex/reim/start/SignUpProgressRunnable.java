/*
 * Fills the sign-up button's progress to 100, then posts the expand animation 500 ms later on the
 * button's queue.
 */
package com.pridevex.reim.start;

class SignUpProgressRunnable implements Runnable
{
    final SignUpCallback callback;

    SignUpProgressRunnable(SignUpCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.fragment.signUpButton.setProgress(100);
        callback.fragment.signUpButton.postDelayed(new SignUpButtonAnimationRunnable(this), 500);
    }
}
