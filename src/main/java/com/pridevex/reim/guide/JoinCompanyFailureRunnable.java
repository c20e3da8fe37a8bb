/*
 * After a failed join reply, closes the loading dialog on the UI thread and shows a toast with the
 * server's message inside the join failure text; nothing else changes.
 */
package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import app.group.GroupIdHolder;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class JoinCompanyFailureRunnable implements Runnable {
    final JoinCompanyCallback callback;
    final GroupIdHolder holder;

    JoinCompanyFailureRunnable(JoinCompanyCallback callback, GroupIdHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.error_join_company_fail_reason,
                holder.getMessage());
    }
}
