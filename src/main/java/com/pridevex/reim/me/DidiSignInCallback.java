/*
 * Second step of binding a Didi account. A successful sign-in yields a token, which is handed
 * straight to BindDidiActivity.bindDidiAccount together with the account. Only the failure path
 * switches to the UI thread, where it dismisses the loading dialog and reports that no token was
 * obtained.
 */
package com.pridevex.reim.me;

import app.booking.parse.LoginResult;
import app.http.ResponseCallback;
import classes.utils.ActivityNavigator;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Didi's reply to the sign-in with account and code: its token goes on to the bind request.
 */
class DidiSignInCallback implements ResponseCallback
{
    final BindDidiActivity activity;
    final String account;

    DidiSignInCallback(BindDidiActivity activity, String account)
    {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onResult(Object rawValue)
    {
        LoginResult result = new LoginResult(rawValue);
        if (result.isSuccess())
        {
            // The loading dialog stays up because the bind request continues the same operation,
            // and BindDidiCallback dismisses it.
            activity.bindDidiAccount(account, result.getToken());
            return;
        }
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                LoadingDialog.dismiss();
                ActivityNavigator.showToast(activity, R.string.error_get_didi_token);
            }
        });
    }
}
