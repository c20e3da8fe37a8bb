package com.pridevex.reim.me;

import app.api.result.VoidResult;
import com.pridevex.reim.R;
import app.http.ResponseCallback;
import classes.utils.ToastUtils;

/**
 * Reply to EditProxyActivity's removal: closes the progress dialog; success closes the screen, failure shows
 * the server's message.
 */
class RemoveProxyCallback implements ResponseCallback
{
    final EditProxyActivity activity;

    RemoveProxyCallback(EditProxyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object rawValue)
    {
        final VoidResult result = new VoidResult(rawValue);
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                activity.dismissProgressDialog();
                if (result.isSuccess())
                {
                    ToastUtils.showToast(activity, R.string.succeed_in_deleting_proxy);
                    activity.finish();
                }
                else
                {
                    ToastUtils.showToast(activity, R.string.failed_to_delete_proxy, result.getMessage());
                }
            }
        });
    }
}
