package com.pridevex.reim.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * When a cloud's first drift ends, plays its drift back once more while the screen is open.
 */
class LeftCloudAnimationListener extends AnimatorListenerAdapter
{
    final UpdateActivity activity;
    final AnimatorSet next;

    LeftCloudAnimationListener(UpdateActivity activity, AnimatorSet next)
    {
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        if (!activity.isFinishing())
        {
            next.start();
        }
    }
}
