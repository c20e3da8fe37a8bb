package com.pridevex.reim.me;

import app.api.user.PhoneResult;
import app.http.ResponseCallback;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

/**
 * Handles the reply to binding a phone with its code. The user is stored only when the
 * server accepts the code.
 */
class BindPhoneCallback implements ResponseCallback
{
	final BindPhoneActivity activity;

	BindPhoneCallback(BindPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(Object result)
	{
		final PhoneResult response = new PhoneResult(result);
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
					UiUtils.showErrorToast(activity, R.string.failed_to_verify_code, response.getMessage());
				}
			}
		});
	}
}
