/*
 * Keeps the sign-in button above the soft keyboard on each global layout pass, but only once a
 * focus listener has set the fragment's pending flag. When the keyboard is shown, it lifts the
 * button, shows the activity's cover and fades out the back button. When the keyboard is hidden,
 * it reverses all three.
 */
package com.pridevex.reim.start;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class PasswordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{final PasswordFragment fragment;
	
	PasswordLayoutListener(PasswordFragment f)
	{
		fragment = f;
	}
	
	public void onGlobalLayout()
	{
		if (fragment.pending)
		{
			if (UiUtils.isKeyboardShown(fragment.passwordEditText.getRootView()))
			{
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.signInButton.getLayoutParams();
				// A zero margin means the button is not lifted yet, so the lift runs once per
				// keyboard opening. For example, a keyboard height of 800 and a bar of 300 give a
				// margin of 500, less the size_8 and size_10 dimensions.
				if (params.bottomMargin == 0)
				{
					int barHeight = UiUtils.dpToPixel(122.0);
					params.bottomMargin = UiUtils.getKeyboardHeight(fragment.passwordEditText.getRootView()) - barHeight
							- UiUtils.getDimensionPixelSize(R.dimen.size_8) - UiUtils.getDimensionPixelSize(R.dimen.size_10);
					
					fragment.signInButton.setLayoutParams(params);
					
					((StartActivity) fragment.getActivity()).showCover();
					fragment.fadeOutBackButton();
				}
			}
			else
			{
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.signInButton.getLayoutParams();
				// A positive margin shows that the button was lifted earlier. Only then is the
				// reset and fade-in done, so repeated layout passes with the keyboard closed
				// change nothing.
				if (params.bottomMargin > 0)
				{
					params.bottomMargin = 0;
					fragment.signInButton.setLayoutParams(params);
					((StartActivity) fragment.getActivity()).hideCover();
					fragment.fadeInBackButton();
				}
			}
		}
	}
}
