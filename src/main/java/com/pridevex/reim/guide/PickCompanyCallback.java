/*
 * Handles the reply to a pick-company request from PickCompanyActivity: on success it saves the
 * returned profile before posting the success runnable, otherwise it hands the reply to the
 * failure runnable, both on the UI thread.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.response.user.PickCompanyResponse;
import classes.model.Profile;

class PickCompanyCallback implements ResponseCallback {
    final PickCompanyActivity activity;

    PickCompanyCallback(PickCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        PickCompanyResponse c = new PickCompanyResponse(response);
        if (c.isSuccess()) {
            Profile.saveProfile(c.getProfile());
            activity.runOnUiThread(new PickCompanySuccessRunnable(this));
        } else {
            activity.runOnUiThread(new PickCompanyFailureRunnable(this, c));
        }
    }
}
