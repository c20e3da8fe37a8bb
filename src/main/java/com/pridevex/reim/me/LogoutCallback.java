/*
 * Handles the logout reply: on success it resets both stored tab indexes to 0 and posts
 * LogoutSuccessTask with the username; on failure it posts LogoutErrorTask.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.response.user.LogoutResult;
import classes.utils.ReimApplication;

class LogoutCallback implements ResponseCallback
{
	final ChangePasswordActivity activity;

	LogoutCallback(ChangePasswordActivity activity)
	{
	    this.activity = activity;
	}

	@Override
	public void onResult(Object response)
	{
		LogoutResult result = new LogoutResult(response);
		
	    if (result.isSuccess())
	    {
	    	// The username is read here, before LogoutSuccessTask calls resetSession.
	    	String username = activity.dataManager.getUsername();
	    	ReimApplication.setTabIndex(0);
	        ReimApplication.setReportTabIndex(0);
	        
	        activity.runOnUiThread(new LogoutSuccessTask(this, username));
	    }
	    else
	    {
	        activity.runOnUiThread(new LogoutErrorTask(this, result));
	    }
	}
}
