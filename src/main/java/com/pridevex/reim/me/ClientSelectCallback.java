/*
 * Handles the reply to a client selection: on success the returned profile is saved before the
 * success task is posted, so that task runs with the profile already stored; failure posts the
 * error task.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.api.data.ProfileResult;
import classes.model.Profile;

class ClientSelectCallback implements ResponseCallback
{
	final ClientActivity activity;
	ClientSelectCallback(ClientActivity activity)
	{
	    this.activity = activity;
	}
	
	@Override
	public void onResult(Object response)
	{
		ProfileResult result = new ProfileResult(response);
		if (result.isSuccess())
		{
			Profile.saveProfile(result.getProfile());
	        activity.runOnUiThread(new ClientSelectSuccessTask(this));
		}
		else
		{
	        activity.runOnUiThread(new ClientSelectErrorTask(this, result));
		}
	}
}
