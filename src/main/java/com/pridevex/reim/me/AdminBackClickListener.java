/*
 * Forwards back-image clicks on the admin picker to goBack, which hides the keyboard and then
 * finishes the activity.
 */
package com.pridevex.reim.me;

import android.view.View;

class AdminBackClickListener implements View.OnClickListener
{
	final PickAdminActivity activity;
	
	AdminBackClickListener(PickAdminActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.goBack();
	}
}
