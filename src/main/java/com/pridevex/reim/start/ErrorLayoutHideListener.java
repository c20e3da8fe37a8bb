/*
 * Listens to the error layout's hide animation and makes the layout INVISIBLE once the animation
 * ends.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.view.View;

class ErrorLayoutHideListener implements Animator.AnimatorListener
{
    final CompleteInfoFragment fragment;

    ErrorLayoutHideListener(CompleteInfoFragment fragment)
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
        // INVISIBLE, unlike GONE, keeps the layout's space, so the form around it does not shift.
        fragment.errorLayout.setVisibility(View.INVISIBLE);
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
