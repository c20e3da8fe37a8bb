/*
 * Runs on the UI thread after the client list is replaced: closes the loading dialog, hands the
 * new list to the adapter, redraws it and refreshes the empty view.
 */
package com.pridevex.reim.me;

import classes.widget.LoadingDialog;

class ClientListUpdateTask implements Runnable
{
	final ClientListCallback callback;
	ClientListUpdateTask(ClientListCallback callback)
	{
	    this.callback = callback;
	}
	
	@Override
	public void run()
	{	
		LoadingDialog.dismiss();
		callback.activity.adapter.setProxies(callback.activity.clients);
        callback.activity.adapter.notifyDataSetChanged();
        callback.activity.updateEmptyView();
	}
}
