/*
 * Runs on the UI thread after a failed logout, closing the loading dialog and showing the
 * logout-failed toast with the server's message.
 */
package com.pridevex.reim.me;

import app.response.user.LogoutResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class LogoutErrorTask implements Runnable
{
	final LogoutResult response;
	final LogoutCallback callback;
	LogoutErrorTask(LogoutCallback callback, LogoutResult response)
	{
	    this.callback = callback;
	    this.response = response;
	}

	@Override
	public void run()
	{
		LoadingDialog.dismiss();
		UiUtils.showToast(callback.activity, R.string.logout_failed, response.getErrorMessage());
	}
}
