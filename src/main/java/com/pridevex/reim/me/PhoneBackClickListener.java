/*
 * Finishes the phone screen through goBack when its back image is tapped.
 */
package com.pridevex.reim.me;

import android.view.View;

class PhoneBackClickListener implements View.OnClickListener
{
	final PhoneActivity activity;
	
	PhoneBackClickListener(PhoneActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.goBack();
	}
}
