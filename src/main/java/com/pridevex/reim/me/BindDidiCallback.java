/*
 * Handles the server's reply to binding a Didi account. On success, the account and the token
 * passed in as code are written onto the user and saved through DataManager on the reply's thread.
 * Then, on the UI thread, the loading dialog closes and either the screen closes or the failure is
 * shown with the server's message.
 */
package com.pridevex.reim.me;

import app.booking.result.DidiBindResult;
import app.http.ResponseCallback;
import classes.utils.ActivityNavigator;
import classes.utils.DataManager;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * The server's reply to binding the Didi account: on success the user keeps the account and token
 * and the screen closes; on failure the server's message is shown.
 */
class BindDidiCallback implements ResponseCallback
{
    final BindDidiActivity activity;
    final String account;
    final String code;

    BindDidiCallback(BindDidiActivity activity, String account, String code)
    {
        this.activity = activity;
        this.account = account;
        this.code = code;
    }

    @Override
    public void onResult(Object rawValue)
    {
        final DidiBindResult result = new DidiBindResult(rawValue);
        if (result.isSuccess())
        {
            // Stored before switching to the UI thread, so the saved user already holds the
            // binding by the time the screen closes.
            activity.user.setDidiAccount(account);
            activity.user.setDidiToken(code);
            DataManager.getInstance().saveDidi(activity.user);
        }
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                LoadingDialog.dismiss();
                if (result.isSuccess())
                {
                    ActivityNavigator.showToast(activity, R.string.success_bind_didi);
                    activity.closeActivity();
                    return;
                }
                // The failure path leaves the screen open so the user can try the binding again.
                ActivityNavigator.showToast(activity, R.string.error_bind_didi_failed, result.getErrorMessage());
            }
        });
    }
}
