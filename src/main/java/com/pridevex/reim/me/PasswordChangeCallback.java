/*
 * Handles the password-change reply: success clears the password-reset-required flag and saves
 * preferences before posting the success task; failure posts the error task.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.response.user.ChangePasswordResult;

class PasswordChangeCallback implements ResponseCallback
{
	final ChangePasswordActivity activity;
	
	PasswordChangeCallback(ChangePasswordActivity activity)
	{
	    this.activity = activity;
	}

	@Override
	public void onResult(Object response)
	{
		ChangePasswordResult result = new ChangePasswordResult(response);
		
		if (result.isSuccess())
		{
			// The flag is saved here, on the callback's side, before any UI work is posted.
			activity.dataManager.setPasswordResetRequired(false);
		    activity.dataManager.saveAppPreference();
		    
		    activity.runOnUiThread(new PasswordChangeSuccessTask(this));
		}
		else
		{
		    activity.runOnUiThread(new PasswordChangeErrorTask(this, result));
		}
	}
}
