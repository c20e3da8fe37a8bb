/*
 * Handles the reply to creating a company. On success it stores the returned profile and builds a
 * local Company from the reply. It makes the current user that company's admin, saves both, and
 * points the session at the new company before posting the UI result.
 */
package com.pridevex.reim.me;

import classes.model.Company;
import classes.model.Profile;
import classes.model.User;
import app.http.ResponseCallback;
import app.group.GroupSummary;

class EditCompanyCallback implements ResponseCallback {

    final EditCompanyActivity activity;
    final String companyName;

    EditCompanyCallback(EditCompanyActivity activity, String companyName) {
        this.activity = activity;
        this.companyName = companyName;
    }

    @Override
    public void onResult(Object result) {
        GroupSummary response = new GroupSummary(result);
        if (response.isSuccess()) {
            Profile.saveProfile(response.getItem());

            Company company = new Company();
            company.setName(companyName);
            // The id comes from getGroupId, and the same reply date fills both the created and
            // updated fields, so a new record starts out unchanged since creation.
            company.setId(response.getGroupId());
            company.setCreatedDate(response.getDate());
            company.setUpdatedDate(response.getDate());

            User user = activity.session.getCurrentUser();
            // Reads company.getId() after setId above, so the user's companyId matches the company
            // that is saved.
            user.setCompanyId(company.getId());
            user.setAdmin(true);

            activity.dataManager.saveCompany(company);
            activity.dataManager.saveUser(user);

            activity.session.setCurrentCompanyID(company.getId());
            // The session is persisted only after the company and user are saved, and the UI
            // runnable is posted last, so finishPage runs after all local state is written.
            activity.session.save();

            activity.runOnUiThread(new EditCompanySuccessRunnable(this));
        } else {
            activity.runOnUiThread(new EditCompanyFailureRunnable(this, response));
        }
    }
}
