/*
 * Decides whether the current phone number may be unbound and, if it may, asks for confirmation
 * before UnbindPhoneConfirmListener acts.
 */
package com.pridevex.reim.me;

import android.support.v7.app.AlertDialog;
import android.view.View;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

class UnbindPhoneClickListener implements View.OnClickListener
{
	final PhoneActivity activity;
	
	UnbindPhoneClickListener(PhoneActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		User user = AppSession.getInstance().getCurrentUser();

		// A missing session user is reported as a cache read failure.
		if (user == null)
		{
			UiUtils.showToast(activity, R.string.error_cache_read_failed);
		}
		else if (user.getEmail().isEmpty() && user.getWeChatID().isEmpty())
		{
			// Refused when both email and WeChat are empty. getEmail and getWeChatID must not
			// return null here.
			UiUtils.showToast(activity, R.string.error_unbind_phone_no_other);
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.prompt);
			builder.setMessage(R.string.confirm_to_unbind_phone);
			// The confirm listener reaches the activity through this listener's activity field;
			// the cancel button has a null listener, so it only dismisses the dialog.
			builder.setPositiveButton(R.string.confirm, new UnbindPhoneConfirmListener(this, user));
			builder.setNegativeButton(R.string.cancel, null);
			builder.create().show();					
		}
	}
}
