/*
 * Handles the server reply to a verification-code request by wrapping it in SendCodeResponse and
 * posting either the countdown start or an error toast.
 */
package com.pridevex.reim.start;

import app.http.ResponseCallback;
import app.api.user.SendCodeResponse;

class CodeRequestCallback implements ResponseCallback
{
    final VerifyFragment fragment;

    CodeRequestCallback(VerifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result)
    {
        final SendCodeResponse response = new SendCodeResponse(result);
        // Both outcomes change views, so each one goes through runOnUiThread because Android views
        // may only be touched on the UI thread.
        if (response.isSuccess())
        {
            fragment.getActivity().runOnUiThread(new CountdownStartRunnable(this));
        }
        else
        {
            fragment.getActivity().runOnUiThread(new CodeRequestErrorRunnable(this, response));
        }
    }
}
