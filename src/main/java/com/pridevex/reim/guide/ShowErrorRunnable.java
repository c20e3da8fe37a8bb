package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import app.group.CompanyList;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ShowErrorRunnable implements Runnable {
    final ContactsActivity activity;
    final CompanyList result;

    ShowErrorRunnable(ContactsActivity activity, CompanyList result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // Dismisses the loading dialog first, then shows the server's message inside the
        // add-contact failure text.
        LoadingDialog.dismiss();
        UiUtils.showToast(activity.holder, R.string.error_add_contact_fail_reason, result.getMessage());
    }
}
