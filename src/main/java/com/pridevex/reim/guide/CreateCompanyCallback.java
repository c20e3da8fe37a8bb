/*
 * Handles the server reply to a create-company request from CompanyNameActivity. On success it
 * saves the returned profile and builds a Company from the typed name and the reply's group id and
 * date. It makes the current user that company's admin, writes company and user to storage and the
 * session, and only then posts the success runnable; a failed reply goes to the failure runnable
 * on the UI thread.
 */
package com.pridevex.reim.guide;

import app.http.ResponseCallback;
import app.group.GroupSummary;
import classes.model.Company;
import classes.model.Profile;
import classes.model.User;
import classes.utils.DataManager;

class CreateCompanyCallback implements ResponseCallback {
    final CompanyNameActivity activity;

    CreateCompanyCallback(CompanyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        GroupSummary summary = new GroupSummary(response);
        if (summary.isSuccess()) {
            Profile.saveProfile(summary.getItem());

            // Create and update time both take the reply's single date, since the company is brand
            // new.
            Company company = new Company();
            company.setName(activity.companyName);
            company.setId(summary.getGroupId());
            company.setCreateTime(summary.getDate());
            company.setUpdateTime(summary.getDate());
            User user = activity.session.getUser();
            user.setCompany(company.build());
            user.setAdmin(true);

            DataManager manager = activity.dataManager;
            manager.saveCompany(company);
            manager.saveUser(user);
            activity.session.setCompany(company.build());
            activity.session.save();

            activity.runOnUiThread(new CreateCompanySuccessRunnable(this));
        } else {
            activity.runOnUiThread(new CreateCompanyFailureRunnable(this, summary));
        }
    }
}
