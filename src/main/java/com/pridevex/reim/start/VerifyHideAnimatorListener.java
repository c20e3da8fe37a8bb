/*
 * Finishes the verify screen's hide animation by setting the back image, the title and the prompt
 * layout to GONE once the animation ends.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.view.View;

class VerifyHideAnimatorListener implements Animator.AnimatorListener
{
    final VerifyFragment fragment;

    VerifyHideAnimatorListener(VerifyFragment fragment)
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
        // GONE, unlike INVISIBLE, frees their space, so the remaining form can move into it.
        fragment.backImageView.setVisibility(View.GONE);
        fragment.titleTextView.setVisibility(View.GONE);
        fragment.promptLayout.setVisibility(View.GONE);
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
