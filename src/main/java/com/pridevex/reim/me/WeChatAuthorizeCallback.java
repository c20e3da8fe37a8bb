/*
 * Completes WeChat binding once authorization returns: the typed password goes to the server with
 * the WeChat token and ids. On success the union id is set on the session's current user and
 * written to the local store. On the UI thread the dialog then closes, and the screen either
 * leaves or shows the server's error.
 */
package com.pridevex.reim.me;

import app.api.request.AccountBindRequest;
import app.api.user.PhoneResult;
import app.http.ResponseCallback;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.CredentialCallback;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

/**
 * Receives the WeChat authorization and binds that WeChat user to the account, which the typed
 * password proves.
 */
class WeChatAuthorizeCallback implements CredentialCallback
{
	final BindWeChatActivity activity;

	WeChatAuthorizeCallback(BindWeChatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceived(String token, String openId, final String unionId)
	{
		String password = activity.passwordInput.getText().toString();
		new AccountBindRequest(password, openId, unionId, token).execute(new ResponseCallback()
		{
			public void onResult(Object object)
			{
				final PhoneResult result = new PhoneResult(object);
				if (result.isSuccess())
				{
					// The store is updated on the reply's thread before the switch to the UI
					// thread, so the user record already carries the WeChat id when the activity
					// closes.
					User user = AppSession.getInstance().getCurrentUser();
					user.setWeChat(unionId);
					DataManager.getInstance().updateUser(user);
				}
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						LoadingDialog.dismiss();
						if (result.isSuccess())
						{
							UiUtils.showToast(activity, R.string.succeed_in_binding);
							activity.closeActivity();
						}
						else
						{
							UiUtils.showErrorToast(activity, R.string.error_wechat_auth, result.getMessage());
						}
					}
				});
			}
		});
	}
}
