/*
 * Listens to the error layout's show animation and, when it ends, schedules hideError 3000 ms
 * later, so the error stays on screen for three seconds.
 */
package com.pridevex.reim.start;

import android.animation.Animator;

class ErrorLayoutAnimatorListener implements Animator.AnimatorListener
{
    final CompleteInfoFragment fragment;

    ErrorLayoutAnimatorListener(CompleteInfoFragment fragment)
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
        // The delay runs on the layout's own message queue through postDelayed.
        fragment.errorLayout.postDelayed(new DelayedInvokeRunnable(this), 3000);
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
