/*
 * Hides the soft keyboard when the nickname screen's root layout, outside the field, is tapped.
 */
package com.pridevex.reim.me;

import android.view.View;

class NicknameRootClickListener implements View.OnClickListener
{
	final NicknameActivity activity;
	
	NicknameRootClickListener(NicknameActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.hideKeyboard();
	}
}
