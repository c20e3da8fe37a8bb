/*
 * Routes the back-image tap to goBack, which hides the keyboard before finishing the nickname
 * screen.
 */
package com.pridevex.reim.me;

import android.view.View;

class NicknameBackClickListener implements View.OnClickListener
{
	final NicknameActivity activity;
	
	NicknameBackClickListener(NicknameActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.goBack();
	}
}
