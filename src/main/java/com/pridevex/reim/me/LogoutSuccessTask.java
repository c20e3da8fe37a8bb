/*
 * Finishes a successful logout: closes the loading dialog, resets the session and opens
 * StartActivity as a fresh task.
 */
package com.pridevex.reim.me;

import android.content.Intent;

import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.start.StartActivity;

class LogoutSuccessTask implements Runnable
{
	final LogoutCallback callback;
	final String username;
	LogoutSuccessTask(LogoutCallback callback, String username)
	{
	    this.callback = callback;
	    this.username = username;
	}

	@Override
	public void run()
	{
		LoadingDialog.dismiss();
		
		ReimApplication.resetSession();
        
        Intent intent = new Intent(callback.activity, StartActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so StartActivity
        // becomes the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The username extra is only added when it is not empty.
        if (ValidationUtils.isNotEmpty(username))
        {
            intent.putExtra("username", username);
        }
        UiUtils.goForwardAndFinish(callback.activity, intent);
	}
}
