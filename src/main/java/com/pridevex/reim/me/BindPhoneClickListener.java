/*
 * Opens BindPhoneActivity from PhoneActivity, through UiUtils.startActivity, when the bind-phone
 * row is tapped.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.utils.UiUtils;

class BindPhoneClickListener implements View.OnClickListener
{
	final PhoneActivity activity;
	
	BindPhoneClickListener(PhoneActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		UiUtils.startActivity(activity, BindPhoneActivity.class);
	}
}
