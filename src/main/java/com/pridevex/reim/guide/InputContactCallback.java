/*
 * Wraps the invite reply in an InviteResponse and, whatever the outcome, hands it to
 * InputContactResultTask on the UI thread, which chooses between the success and failure paths.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.response.user.InviteResponse;

class InputContactCallback implements ResponseCallback
{
    final InputContactActivity activity;

    InputContactCallback(InputContactActivity _activity)
    {
        activity = _activity;
    }

    @Override
    public void onResult(Object result)
    {
        final InviteResponse response = new InviteResponse(result);
        activity.runOnUiThread(new InputContactResultTask(this, response));
    }
}
