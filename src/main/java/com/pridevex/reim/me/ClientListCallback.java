package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.contact.ContactFullList;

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
			// The client list is replaced, not merged, before the UI task refreshes the adapter.
			activity.clients.clear();
	        activity.clients.addAll(result.getContacts());
	        
	        activity.runOnUiThread(new ClientListUpdateTask(this));
		}
		else
		{
	        activity.runOnUiThread(new ClientListErrorTask(this, result));
		}
	}
}
