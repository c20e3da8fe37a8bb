/*
 * Removes the logo from the layout when its hide animation ends. GONE frees the logo's space,
 * unlike the INVISIBLE used for the error layout. The start, cancel and repeat callbacks do
 * nothing.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.view.View;

class UsernameLogoHideListener implements Animator.AnimatorListener
{
    final UsernameFragment fragment;

    UsernameLogoHideListener(UsernameFragment fragment)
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
        fragment.logoImageView.setVisibility(View.GONE);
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
