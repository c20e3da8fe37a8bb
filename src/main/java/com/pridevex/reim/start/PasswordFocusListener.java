/*
 * Sets the password fragment's pending flag whenever the watched view gains focus. Losing focus
 * leaves the flag unchanged.
 */
package com.pridevex.reim.start;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener
{final PasswordFragment fragment;
	
	PasswordFocusListener(PasswordFragment f)
	{
		fragment = f;
	}
	
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			fragment.pending = true;
	}
}
