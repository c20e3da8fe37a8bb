/*
 * Wraps the join-company reply as a JoinCompanyResponse and posts either JoinCompanySuccessTask or
 * JoinCompanyFailTask to the UI thread. The failure task also receives the response so it can read
 * the result code.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.response.user.JoinCompanyResponse;

class JoinCompanyCallback2 implements ResponseCallback
{
    final PickCompanyActivity activity;

    JoinCompanyCallback2(PickCompanyActivity _activity)
    {
        activity = _activity;
    }

    @Override
    public void onResult(Object result)
    {
        final JoinCompanyResponse response = new JoinCompanyResponse(result);
        if (response.isSuccess())
            activity.runOnUiThread(new JoinCompanySuccessTask(this));
        else
            activity.runOnUiThread(new JoinCompanyFailTask(this, response));
    }
}
