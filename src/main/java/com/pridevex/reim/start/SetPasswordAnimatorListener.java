/*
 * Hides the set-password screen's back image, title and prompt layout when an animation it is
 * attached to ends. GONE also removes them from layout. The other animator callbacks are empty.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.view.View;

class SetPasswordAnimatorListener implements Animator.AnimatorListener
{
	final SetPasswordFragment fragment;
	
	SetPasswordAnimatorListener(SetPasswordFragment f)
	{
		fragment = f;
	}
	
	public void onAnimationEnd(Animator animation)
	{
		fragment.backImageView.setVisibility(View.GONE);
		fragment.titleTextView.setVisibility(View.GONE);
		fragment.promptLayout.setVisibility(View.GONE);
	}
	
	public void onAnimationStart(Animator animation)
	{
		
	}
	
	public void onAnimationCancel(Animator animation)
	{
		
	}
	
	public void onAnimationRepeat(Animator animation)
	{
		
	}
}
