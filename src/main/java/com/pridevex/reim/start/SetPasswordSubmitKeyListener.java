/*
 * Submits the new password through the set-password fragment when Enter is released. It returns
 * false, so the event continues to other handlers.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;

class SetPasswordSubmitKeyListener implements View.OnKeyListener
{	
	final SetPasswordFragment fragment;
	
	SetPasswordSubmitKeyListener(SetPasswordFragment f)
	{
		fragment = f;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
		{
			fragment.submitNewPassword();
		}
		
		return false;
	}
}
