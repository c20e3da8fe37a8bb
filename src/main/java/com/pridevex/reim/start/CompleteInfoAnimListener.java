/*
 * Hides the back image, title and prompt image of the complete-info fragment once an animation
 * reaches its end. GONE removes them from the layout instead of leaving blank space. The start and
 * repeat callbacks do nothing.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.view.View;

class CompleteInfoAnimListener implements Animator.AnimatorListener
{
    final CompleteInfoFragment fragment;

    CompleteInfoAnimListener(CompleteInfoFragment fragment)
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
        fragment.backImageView.setVisibility(View.GONE);
        fragment.titleTextView.setVisibility(View.GONE);
        fragment.promptImageView.setVisibility(View.GONE);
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
