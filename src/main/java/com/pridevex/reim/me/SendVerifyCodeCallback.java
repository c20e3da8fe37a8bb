/*
 * Turns the server's reply to a code request into UI changes on the main thread. The loading
 * dialog closes first. Success disables the send button and starts the activity's countdown, and
 * failure shows the server's message.
 */
package com.pridevex.reim.me;

import app.api.user.SendCodeResponse;
import app.http.ResponseCallback;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

/**
 * Handles the reply to sending a code to the new phone: success starts the resend countdown.
 */
class SendVerifyCodeCallback implements ResponseCallback
{
	final BindPhoneActivity activity;

	SendVerifyCodeCallback(BindPhoneActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(Object result)
	{
		final SendCodeResponse response = new SendCodeResponse(result);
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				LoadingDialog.dismiss();
				if (response.isSuccess())
				{
					UiUtils.showToast(activity, R.string.succeed_in_getting_code);
					// Disabling the button keeps a second request from going out until the
					// countdown's onFinish enables it again.
					activity.sendCodeButton.setEnabled(false);
					activity.countDownTimer.start();
				}
				else
				{
					UiUtils.showErrorToast(activity, R.string.failed_to_get_code, response.getMessage());
				}
			}
		});
	}
}
