/*
 * After a password change succeeds, closes the loading dialog, shows a success toast and calls the
 * activity's goBack.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class PasswordChangeSuccessTask implements Runnable
{
	final PasswordChangeCallback callback;
	PasswordChangeSuccessTask(PasswordChangeCallback callback)
	{
	    this.callback = callback;
	}
	
	@Override
	public void run()
	{
		LoadingDialog.dismiss();
		UiUtils.showToast(callback.activity, R.string.succeed_modify_userinfo);
		callback.activity.goBack();
	}
}
