/*
 * Reports the result of sending feedback. The reply is parsed on the calling thread; then, on the
 * UI thread, a success toast is shown and FeedbackActivity exits, or a failure toast leaves the
 * page open for another try. No loading dialog is dismissed here.
 */
package com.pridevex.reim.me;

import app.api.result.PlainResult;
import app.http.ResponseCallback;
import classes.utils.ViewUtils;

import com.pridevex.reim.R;

/**
 * Handles the feedback reply: success thanks the user and closes the page.
 */
class FeedbackCallback implements ResponseCallback
{
    final FeedbackActivity activity;

    FeedbackCallback(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result)
    {
        final PlainResult response = new PlainResult(result);
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (response.isSuccess())
                {
                    ViewUtils.showToast(activity, R.string.succeed_in_sending_feedback);
                    activity.exit();
                }
                else
                {
                    // Only the fixed failure text is shown; the server's message is not passed on.
                    ViewUtils.showToast(activity, R.string.failed_to_send_feedback);
                }
            }
        });
    }
}
