/*
 * Moves the set-password screen's next button around the soft keyboard on every global layout
 * pass, once the fragment is pending. With the keyboard shown, it lifts the button by a bottom
 * margin and shows the activity's cover. With the keyboard hidden, it clears the margin and hides
 * the cover.
 */
package com.pridevex.reim.start;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class SetPasswordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
	{
		final SetPasswordFragment fragment;
		
		SetPasswordLayoutListener(SetPasswordFragment f)
		{
			fragment = f;
		}
		
	    public void onGlobalLayout()
	    {
	    	if (fragment.pending)
	    	{
		        if (UiUtils.isKeyboardShown(fragment.confirmPasswordEditText.getRootView()))
		        {
		        	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.nextButton.getLayoutParams();
		        	// A zero margin marks the button as not lifted yet. For example, a keyboard
		        	// height of 800 and a bar of 300 leave 500 minus size_10, and size_10 is
		        	// subtracted again below if the confirm field has focus.
		        	if (params.bottomMargin == 0)
		        	{
		        		int barHeight = UiUtils.dpToPixel(122.0);
		        		params.bottomMargin = UiUtils.getKeyboardHeight(fragment.confirmPasswordEditText.getRootView())
		        				- barHeight - UiUtils.getDimensionPixelSize(R.dimen.size_10);

		        		if (fragment.confirmPasswordEditText.hasFocus())
		        			params.bottomMargin -= UiUtils.getDimensionPixelSize(R.dimen.size_10);
		        		
		        		fragment.nextButton.setLayoutParams(params);
		        		((StartActivity) fragment.getActivity()).showCover();
		        	}
		        	// The fade calls sit outside the margin checks, so they run on every layout
		        	// pass while the keyboard is in that state.
		        	fragment.fadeOutViews();
		        }
		        else
		        {
		        	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.nextButton.getLayoutParams();
		        	if (params.bottomMargin > 0)
		        	{
		        		params.bottomMargin = 0;
		        		fragment.nextButton.setLayoutParams(params);
		        		((StartActivity) fragment.getActivity()).hideCover();
		        	}
		        	fragment.fadeInViews();
		        }
	    	}
	    }
}
