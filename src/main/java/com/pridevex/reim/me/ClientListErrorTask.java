/*
 * Runs on the UI thread after a failed client-list fetch, closing the loading dialog and showing a
 * toast with the server's error message.
 */
package com.pridevex.reim.me;

import app.contact.ContactFullList;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ClientListErrorTask implements Runnable
{
	final ContactFullList response;
	final ClientListCallback callback;

	ClientListErrorTask(ClientListCallback callback, ContactFullList response)
	{
	    this.callback = callback;
	    this.response = response;
	}

	@Override
	public void run()
	{
		LoadingDialog.dismiss();
		UiUtils.showToast(callback.activity, R.string.toast_get_client_failed, response.getErrorMessage());
	}
}
