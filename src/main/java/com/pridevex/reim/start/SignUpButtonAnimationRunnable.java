/*
 * Turns the sign-up button into a full-screen cover after sign-up succeeds. It calls
 * prepareExpand, then three animators run together for 500 ms, moving the button to the vertical
 * centre and scaling it to the screen's width and height. SignUpAnimationListener takes over when
 * the set ends.
 */
package com.pridevex.reim.start;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import classes.utils.UiUtils;

class SignUpButtonAnimationRunnable implements Runnable
{
    final SignUpProgressRunnable callback;

    SignUpButtonAnimationRunnable(SignUpProgressRunnable callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        callback.callback.fragment.signUpButton.prepareExpand();

        // Top edge that centres the button: with a screen of 1920 and a button of 120 this gives
        // 960 - 60 = 900, and the status bar height is then subtracted.
        float middleY = (callback.callback.fragment.getScreenHeight() / 2.0F - callback.callback.fragment.signUpButton.getHeight() /
                2);
        ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(callback.callback.fragment.signUpButton, "Y", middleY -
                UiUtils.getStatusBarHeight());
        moveAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Ratio of screen width to button width, which stretches the button across the screen; the
        // height ratio below does the same vertically.
        float scaleWidth = callback.callback.fragment.getScreenWidth() / callback.callback.fragment.signUpButton.getWidth();
        ObjectAnimator widthScaleAnimator = ObjectAnimator.ofFloat(callback.callback.fragment.signUpButton, "scaleX", scaleWidth);
        widthScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        float scaleHeight = callback.callback.fragment.getScreenHeight() / callback.callback.fragment.signUpButton.getHeight();
        ObjectAnimator heightScaleAnimator = ObjectAnimator.ofFloat(callback.callback.fragment.signUpButton, "scaleY", scaleHeight);
        heightScaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(moveAnimator, widthScaleAnimator, heightScaleAnimator);
        animatorSet.setDuration(500);
        animatorSet.addListener(new SignUpAnimationListener(this));
        animatorSet.start();
    }
}
