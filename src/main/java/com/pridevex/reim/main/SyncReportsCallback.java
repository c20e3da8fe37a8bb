package com.pridevex.reim.main;

import classes.utils.ToastUtils;

import app.api.data.ReportListResult;
import network.AbstractCallback;

/**
 * The approvals tab's refresh: after the sync the list is searched again with the last keyword.
 */
class SyncReportsCallback extends AbstractCallback<ReportListResult> {
    final ApprovalFragment fragment;

    SyncReportsCallback(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ReportListResult response) {
        if (response.isSuccess())
            fragment.searchReports(0, fragment.lastSearchKey);
        else
            ToastUtils.showToast(fragment.getBaseActivity(), response.getErrorMessage());
    }

    @Override
    public void onFinish() {
        fragment.refreshLayout.setRefreshing(false);
    }
}
