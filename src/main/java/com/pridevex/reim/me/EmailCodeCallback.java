/*
 * Wraps the reply to a verification-code email request and always passes it to EmailCodeRunnable
 * on the UI thread, where success and failure are told apart.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import network.response.user.EmailCodeResponse;

class EmailCodeCallback implements ResponseCallback {

    final EmailActivity activity;

    EmailCodeCallback(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        EmailCodeResponse response = new EmailCodeResponse(result);
        activity.runOnUiThread(new EmailCodeRunnable(this, response));
    }
}
