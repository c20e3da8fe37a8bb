package com.pridevex.reim.start;

import app.http.ResponseCallback;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

/**
 * Reply to WelcomeActivity's sync for offline use: the app is used without the server, so any
 * answer closes the loading dialog and opens the main screen.
 */
class WelcomeSyncCallback implements ResponseCallback
{
    final WelcomeActivity activity;

    WelcomeSyncCallback(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object rawValue)
    {
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                LoadingDialog.dismiss();
                UiUtils.startMainActivity(activity);
            }
        });
    }
}
