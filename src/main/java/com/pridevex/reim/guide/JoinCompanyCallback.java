/*
 * Handles the reply to a join-company request: on success it renames the activity's company to the
 * typed name and updates it in storage before posting the success runnable; otherwise the failure
 * runnable gets the reply, on the UI thread.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.group.GroupIdHolder;

class JoinCompanyCallback implements ResponseCallback {
    final CompanyNameActivity activity;

    JoinCompanyCallback(CompanyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        GroupIdHolder holder = new GroupIdHolder(response);
        if (holder.isSuccess()) {
            activity.company.setName(activity.companyName);
            activity.dataManager.updateCompany(activity.company);
            activity.runOnUiThread(new JoinCompanySuccessRunnable(this));
        } else {
            activity.runOnUiThread(new JoinCompanyFailureRunnable(this, holder));
        }
    }
}
