/*
 * Confirms the admin picker: it hides the keyboard, then returns the adapter's selected members to
 * the caller as the result extra "users".
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.utils.UiUtils;

import java.io.Serializable;

class AdminConfirmClickListener implements View.OnClickListener
{
	final PickAdminActivity activity;
	
	AdminConfirmClickListener(PickAdminActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.hideKeyboard();
        Intent data = new Intent();
        // The selected list is cast to Serializable so it can travel in the result Intent.
        data.putExtra("users", (Serializable)activity.memberAdapter.getSelectedMembers());
        UiUtils.finishWithResult(activity, data);
	}
}
