/*
 * When Enter is released, calls UiUtils.showKeyboard for the fragment's confirm-password field. It
 * returns false, so the key event is not consumed and other handlers still see it.
 */
package com.pridevex.reim.start;

import android.view.KeyEvent;
import android.view.View;

import classes.utils.UiUtils;

class SetPasswordHideKeyboardListener implements View.OnKeyListener
{	
	final SetPasswordFragment fragment;
	
	SetPasswordHideKeyboardListener(SetPasswordFragment f)
	{
		fragment = f;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER)
		{
			UiUtils.showKeyboard(fragment.getActivity(), fragment.confirmPasswordEditText);
		}
		
		return false;
	}
}
