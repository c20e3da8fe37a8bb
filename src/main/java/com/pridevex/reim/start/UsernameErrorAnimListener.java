/*
 * Starts the timer that hides the username error. When the show animation ends, it posts
 * UsernameErrorHideRunnable on the error layout to call hideError 3000 ms later.
 */
package com.pridevex.reim.start;

import android.animation.Animator;

class UsernameErrorAnimListener implements Animator.AnimatorListener
{
    final UsernameFragment fragment;

    UsernameErrorAnimListener(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        fragment.errorLayout.postDelayed(new UsernameErrorHideRunnable(this), 3000);
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
    }
}
