/*
 * Triggers the sign-up attempt on the info fragment when Enter is released, then returns false so
 * the key event is not consumed.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;

class CompleteInfoKeyListener implements View.OnKeyListener
{final CompleteInfoFragment fragment;
	
	CompleteInfoKeyListener(CompleteInfoFragment f)
	{
		fragment = f;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
		{
			fragment.attemptSignUp();
		}
		
		return false;
	}
}
