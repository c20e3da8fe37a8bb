package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.contact.ContactFullList;

import java.util.ArrayList;

class ClientListCallback implements ResponseCallback
{
	final ClientActivity activity;
	ClientListCallback(ClientActivity activity)
	{
	    this.activity = activity;
	}
	
	@Override
	public void onResult(Object response)
	{
		ContactFullList result = new ContactFullList(response);
		
		if (result.isSuccess())
		{
			// The client list is replaced, not merged: the UI task hands the new list to the adapter.
			activity.clients = new ArrayList<>(result.getContacts());
	        
	        activity.runOnUiThread(new ClientListUpdateTask(this));
		}
		else
		{
	        activity.runOnUiThread(new ClientListErrorTask(this, result));
		}
	}
}
