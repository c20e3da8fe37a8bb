/*
 * Hides the password screen's back image and info layout once an animation it is attached to ends.
 * The start, cancel and repeat callbacks do nothing.
 */
package com.pridevex.reim.start;

import android.animation.Animator;
import android.view.View;

class PasswordAnimatorListener implements Animator.AnimatorListener
{final PasswordFragment fragment;
	
	PasswordAnimatorListener(PasswordFragment f)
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
		fragment.infoLayout.setVisibility(View.GONE);
	}
}
