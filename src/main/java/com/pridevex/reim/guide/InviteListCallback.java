/*
 * Carries the invite activity and a count into the reply handler, wraps the reply as an
 * InviteResponse and always hands it to InviteSendResultTask on the UI thread.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.response.user.InviteResponse;

class InviteListCallback implements ResponseCallback
{
    final InviteListActivity activity;
    /**
     * Passed on as the "count" extra to the share screen after a successful invite.
     */
    final int                count;

    InviteListCallback(InviteListActivity _activity, int _count)
    {
        activity = _activity;
        count = _count;
    }

    @Override
    public void onResult(Object result)
    {
        final InviteResponse response = new InviteResponse(result);
        activity.runOnUiThread(new InviteSendResultTask(this, response));
    }
}
