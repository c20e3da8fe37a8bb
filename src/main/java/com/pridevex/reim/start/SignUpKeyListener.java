/*
 * Calls the sign-up fragment's submitSignUp when Enter is released on the view. It returns false,
 * so the event is not consumed.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;

class SignUpKeyListener implements View.OnKeyListener
{final SignUpFragment fragment;
	
	SignUpKeyListener(SignUpFragment f)
	{
		fragment = f;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
		{
			fragment.submitSignUp();
		}
		
		return false;
	}
}
