/*
 * Hides the sign-up screen's back image, title and prompt layout with GONE when an animation it is
 * registered on ends. The start, cancel and repeat callbacks are left empty.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.view.View;

class SignUpAnimatorListener implements Animator.AnimatorListener
{final SignUpFragment fragment;
	
	SignUpAnimatorListener(SignUpFragment f)
	{
		fragment = f;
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
	
	public void onAnimationEnd(Animator animation)
	{
		fragment.backImageView.setVisibility(View.GONE);
		fragment.titleTextView.setVisibility(View.GONE);
		fragment.promptLayout.setVisibility(View.GONE);
	}
}
