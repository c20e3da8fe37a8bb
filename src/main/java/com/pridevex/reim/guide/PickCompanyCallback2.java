/*
 * Handles the pick-company reply. On success it sends a join request for the pending company, or
 * finishes picking when none is pending. On failure it posts PickCompanyFailTask to the UI thread.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.response.user.PickCompanyResponse;

class PickCompanyCallback2 implements ResponseCallback
{
    final PickCompanyActivity activity;

    PickCompanyCallback2(PickCompanyActivity _activity)
    {
        activity = _activity;
    }

    @Override
    public void onResult(Object result)
    {
        final PickCompanyResponse response = new PickCompanyResponse(result);
        if (response.isSuccess())
        {
            // Unlike the failure path, these success calls are made directly in onResult, not
            // through runOnUiThread.
            if (activity.pendingCompany != null)
                activity.sendJoinRequest(activity.pendingCompany);
            else
                activity.finishPicking();
        }
        else
        {
            activity.runOnUiThread(new PickCompanyFailTask(this, response));
        }
    }
}
