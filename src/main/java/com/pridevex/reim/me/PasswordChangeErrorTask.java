/*
 * Runs on the UI thread after a failed password change, closing the loading dialog and showing a
 * toast with the server's error message.
 */
package com.pridevex.reim.me;

import app.response.user.ChangePasswordResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class PasswordChangeErrorTask implements Runnable
{
	final ChangePasswordResult response;
	final PasswordChangeCallback callback;
	PasswordChangeErrorTask(PasswordChangeCallback callback, ChangePasswordResult response)
	{
	    this.callback = callback;
	    this.response = response;
	}
	
	@Override
	public void run()
	{
		LoadingDialog.dismiss();
		UiUtils.showToast(callback.activity, R.string.failed_modify_password, response.getErrorMessage());
	}
}
