package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import app.group.CompanyList;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ShowErrorRunnable implements Runnable {
    final CompanySelectionCallback callback;
    final CompanyList result;

    ShowErrorRunnable(CompanySelectionCallback callback, CompanyList result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // Dismisses the loading dialog first, then shows the server's message inside the
        // search failure text.
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.failed_to_search_companies, result.getMessage());
    }
}
