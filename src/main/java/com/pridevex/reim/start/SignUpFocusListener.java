/*
 * Sets the sign-up fragment's hasPendingRequest flag each time the watched view gains focus. Focus
 * loss is ignored.
 */
package com.pridevex.reim.start;

import android.view.View;

class SignUpFocusListener implements View.OnFocusChangeListener
{final SignUpFragment fragment;
	
	SignUpFocusListener(SignUpFragment f)
	{
		fragment = f;
	}
	
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			fragment.hasPendingRequest = true;
	}
}
