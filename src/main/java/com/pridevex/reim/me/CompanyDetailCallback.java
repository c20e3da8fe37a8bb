/*
 * Handles the server reply to a company rename. On success it writes the new name into the
 * activity's companyInfo and saves it, then posts a success runnable to the UI thread. On failure
 * it posts a failure runnable instead.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.group.GroupIdHolder;

class CompanyDetailCallback implements ResponseCallback {

    final EditCompanyActivity activity;
    final String companyName;

    CompanyDetailCallback(EditCompanyActivity activity, String companyName) {
        this.activity = activity;
        this.companyName = companyName;
    }

    @Override
    public void onResult(Object result) {
        GroupIdHolder response = new GroupIdHolder(result);
        if (response.isSuccess()) {
            // The local record changes only after the server reports success, so a failed request
            // leaves companyInfo with its old name.
            activity.companyInfo.setName(companyName);
            activity.dataManager.saveCompany(activity.companyInfo);
            activity.runOnUiThread(new CompanyDetailSuccessRunnable(this));
        } else {
            activity.runOnUiThread(new CompanyDetailFailureRunnable(this, response));
        }
    }
}
