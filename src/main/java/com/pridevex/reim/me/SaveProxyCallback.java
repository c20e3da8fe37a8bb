/*
 * Handles the reply to EditProxyActivity saving or removing a proxy. The only difference between
 * the two uses is the pair of string resources chosen at construction: the one-argument
 * constructor uses the modify texts, while RemoveProxyCallback passes the delete texts. On the UI
 * thread, the progress dialog closes; then success shows the first text and finishes the activity,
 * and failure shows the second with the server's message.
 */
package com.pridevex.reim.me;

import app.api.result.VoidResult;
import com.pridevex.reim.R;
import app.http.ResponseCallback;
import classes.utils.ToastUtils;

/**
 * Reply to EditProxyActivity's save (and, with other texts, its removal): closes the progress dialog; success closes the screen, failure shows
 * the server's message.
 */
class SaveProxyCallback implements ResponseCallback
{
    final EditProxyActivity activity;
    /**
     * String resource ids for the success and failure toasts.
     */
    private final int succeeded;
    private final int failed;

    SaveProxyCallback(EditProxyActivity activity)
    {
        this(activity, R.string.succeed_in_modifying_proxy, R.string.failed_to_modify_proxy);
    }

    SaveProxyCallback(EditProxyActivity activity, int succeeded, int failed)
    {
        this.activity = activity;
        this.succeeded = succeeded;
        this.failed = failed;
    }

    @Override
    public void onResult(Object rawValue)
    {
        final VoidResult result = new VoidResult(rawValue);
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Dismissed before either branch, so the dialog closes whatever the outcome.
                activity.dismissProgressDialog();
                if (result.isSuccess())
                {
                    ToastUtils.showToast(activity, succeeded);
                    activity.finish();
                }
                else
                {
                    ToastUtils.showToast(activity, failed, result.getMessage());
                }
            }
        });
    }
}
