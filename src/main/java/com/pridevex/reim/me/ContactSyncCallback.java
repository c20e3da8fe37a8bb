/*
 * Wraps the raw contact-sync result and always passes it to ContactSyncRunnable on the UI thread,
 * which tells success from failure there rather than here.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import network.response.user.ContactSyncResponse;

class ContactSyncCallback implements ResponseCallback {

    final ContactActivity activity;

    ContactSyncCallback(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ContactSyncResponse response = new ContactSyncResponse(result);
        activity.runOnUiThread(new ContactSyncRunnable(this, response));
    }
}
