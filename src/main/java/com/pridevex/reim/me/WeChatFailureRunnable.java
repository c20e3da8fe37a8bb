/*
 * Reports a failed WeChat unbind by closing the loading dialog and showing the failure text with
 * the server's message, using the activity held by the given WeChatCallback.
 */
package com.pridevex.reim.me;

import app.api.user.PhoneResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

/**
 * The WeChat stays bound; the server's message is shown.
 */
class WeChatFailureRunnable implements Runnable
{
	final WeChatCallback callback;
	final PhoneResult result;

	WeChatFailureRunnable(WeChatCallback callback, PhoneResult result)
	{
		this.callback = callback;
		this.result = result;
	}

	public void run()
	{
		LoadingDialog.dismiss();
		UiUtils.showErrorToast(callback.activity, R.string.failed_to_unbind_wechat, result.getMessage());
	}
}
