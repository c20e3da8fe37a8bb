/*
 * Handles Didi's reply to the verification-code request. The reply is reduced to a success flag,
 * and then the loading dialog closes on the UI thread. Success confirms the send and opens the
 * keyboard on the code field; failure stops the countdown and restores the verify button so a new
 * code can be requested.
 */
package com.pridevex.reim.me;

import app.booking.parse.SimpleResult;
import app.http.ResponseCallback;
import classes.utils.ActivityNavigator;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Didi's reply to BindDidiActivity's code request. On failure the countdown stops and the verify
 * button is enabled again.
 */
class DidiVerifyCodeCallback implements ResponseCallback
{
    final BindDidiActivity activity;

    DidiVerifyCodeCallback(BindDidiActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object rawValue)
    {
        final boolean success = new SimpleResult(rawValue).isSuccess();
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                LoadingDialog.dismiss();
                if (success)
                {
                    ActivityNavigator.showToast(activity, R.string.success_send_verification_code);
                    ActivityNavigator.showSoftKeyboard(activity, activity.codeInput);
                    return;
                }
                // Interrupting ends BindDidiCountdownRunnable's sleep loop, so it cannot later
                // overwrite the restored label. countdownThread must already be set when a failure
                // arrives.
                activity.countdownThread.interrupt();
                activity.verifyButton.setText(R.string.acquire_code);
                activity.verifyButton.setEnabled(true);
                ActivityNavigator.showToast(activity, R.string.error_send_verification_code);
            }
        });
    }
}
