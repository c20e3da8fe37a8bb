/*
 * Handles the unbind dialog's confirm button, checking the network before
 * PhoneActivity.unbindPhone sends the request.
 */
package com.pridevex.reim.me;

import android.content.DialogInterface;

import classes.model.User;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

class UnbindPhoneConfirmListener implements DialogInterface.OnClickListener
{
	/**
	 * Held only to reach its activity; user is the session user captured when the dialog was
	 * built.
	 */
	final UnbindPhoneClickListener listener;
	final User user;
	
	UnbindPhoneConfirmListener(UnbindPhoneClickListener listener, User user)
	{
		this.listener = listener;
		this.user = user;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		if (NetworkUtils.isNetworkAvailable())
		{
			listener.activity.unbindPhone(user);
		}
		else
		{
			UiUtils.showToast(listener.activity, R.string.error_unbind_network_unavailable);
		}
	}
}
