package com.pridevex.reim.me;

import app.api.result.PlainResult;
import app.http.ResponseCallback;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

/**
 * Handles the reply to binding an e-mail: the user, already holding the new address, is stored
 * only when the server accepts it.
 */
class BindEmailCallback implements ResponseCallback
{
	final BindEmailActivity activity;

	BindEmailCallback(BindEmailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(Object result)
	{
		final PlainResult response = new PlainResult(result);
		if (response.isSuccess())
		{
			DataManager.getInstance().updateUser(activity.currentUser);
		}
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				LoadingDialog.dismiss();
				if (response.isSuccess())
				{
					UiUtils.showToast(activity, R.string.succeed_in_binding);
					activity.closeActivity();
				}
				else
				{
					UiUtils.showErrorToast(activity, R.string.failed_to_send_email, response.getMessage());
				}
			}
		});
	}
}
