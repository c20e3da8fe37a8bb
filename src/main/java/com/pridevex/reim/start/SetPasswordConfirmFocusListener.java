/*
 * Marks the set-password fragment as pending when the watched view gains focus, which lets its
 * layout listener act. Focus loss is ignored.
 */
package com.pridevex.reim.start;

import android.view.View;

class SetPasswordConfirmFocusListener implements View.OnFocusChangeListener{
	final SetPasswordFragment fragment;
	
	SetPasswordConfirmFocusListener(SetPasswordFragment f)
	{
		fragment = f;
	}
	public void onFocusChange(View v , boolean hasFocus){
		if(hasFocus){
			fragment.pending = true;
		}
	}
}
