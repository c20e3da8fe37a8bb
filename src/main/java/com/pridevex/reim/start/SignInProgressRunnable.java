/*
 * Fills the sign-in button's progress to 100, then posts MainActivityDelayRunnable, leaving 500 ms
 * between the full progress and MainActivity opening.
 */
package com.pridevex.reim.start;

class SignInProgressRunnable implements Runnable
{
    final SignInCallback callback;

    SignInProgressRunnable(SignInCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.fragment.signInButton.setProgress(100);
        callback.fragment.signInButton.postDelayed(new MainActivityDelayRunnable(this), 500);
    }
}
