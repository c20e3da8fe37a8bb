/*
 * Starts sign-in on the password fragment when Enter is released. It returns false, so the key
 * event still reaches other handlers.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;

class PasswordKeyListener implements View.OnKeyListener
{final PasswordFragment fragment;
	
	PasswordKeyListener(PasswordFragment f)
	{
		fragment = f;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
		{
			fragment.signIn();
		}
		
		return false;
	}
}
