/*
 * Sets the set-password fragment's pending flag each time its view gains focus.
 * SetPasswordLayoutListener checks this flag before moving anything.
 */
package com.pridevex.reim.start;

import android.view.View;

class SetPasswordFocusListener implements View.OnFocusChangeListener
{
	final SetPasswordFragment fragment;
	
	SetPasswordFocusListener(SetPasswordFragment f)
	{
		fragment = f;
	}
	
	public void onFocusChange(View v , boolean hasFocus)
	{
		if(hasFocus)
			fragment.pending = true;
	}
}
