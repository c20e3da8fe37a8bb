/*
 * Handles the reply to an email unbind request. On success it clears the account's email fields
 * and saves the user, then posts the matching runnable to the UI thread.
 */
package com.pridevex.reim.me;

import classes.model.User;
import classes.utils.DataManager;
import app.http.ResponseCallback;
import network.response.user.EmailBindResponse;

class EmailBindCallback implements ResponseCallback {

    final EmailActivity activity;
    final User account;

    EmailBindCallback(EmailActivity activity, User account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onResult(Object result) {
        EmailBindResponse response = new EmailBindResponse(result);
        if (response.isSuccess()) {
            // The account is changed only after the server reports success. Its email is set to an
            // empty string and marked unverified, then saved through the DataManager singleton
            // rather than an activity field.
            account.setEmail("");
            account.setEmailVerified(false);

            DataManager.getInstance().saveUser(account);

            activity.runOnUiThread(new EmailBindSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new EmailBindFailureRunnable(this, response));
        }
    }
}
