/*
 * Makes the username error layout INVISIBLE when the hide animation ends. INVISIBLE keeps its
 * space in the layout, so the views around it do not shift.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.view.View;

class UsernameErrorHideAnimListener implements Animator.AnimatorListener
{
    final UsernameFragment fragment;

    UsernameErrorHideAnimListener(UsernameFragment fragment)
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
