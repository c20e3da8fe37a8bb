/*
 * Merges one page of a keyword search for processed reports into the approvals fragment's shared
 * list. It also stores the total, the loaded count and the key, which load-more reads to ask for
 * the next page of the same search.
 */
package com.pridevex.reim.main;

import classes.utils.ToastUtils;

import com.pridevex.reim.R;

import network.AbstractCallback;
import network.HttpConstant;
import network.response.report.ProcessedReportsResponse;

/**
 * A page of the approvals search: page 0 replaces the list, later pages add to it.
 */
class SearchReportsCallback extends AbstractCallback<ProcessedReportsResponse> {
    final ApprovalFragment fragment;
    final String key;
    final int page;

    SearchReportsCallback(ApprovalFragment fragment, String key, int page) {
        this.fragment = fragment;
        this.key = key;
        this.page = page;
    }

    @Override
    public void onSuccess(ProcessedReportsResponse response) {
        // On a failed status the list and counters keep their earlier values.
        if (response.getStatus() != HttpConstant.RESPONSE.SUCCESS) {
            ToastUtils.showToast(fragment.getBaseActivity(), R.string.error_get_processed_reports_failed);
            return;
        }
        if (page == 0)
            fragment.reports.clear();
        fragment.reports.addAll(response.getReports());
        fragment.totalCount = response.getTotal();
        // Load-more asks for page loadedCount / PAGE_SIZE, e.g. 40 loaded with a page size of 20
        // requests page 2.
        fragment.loadedCount = fragment.reports.size();
        // Saved only on success, so load-more repeats the last search that actually returned.
        fragment.lastSearchKey = key;
        fragment.refreshList();
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.showToast(fragment.getBaseActivity(), R.string.error_get_processed_reports_failed);
    }

    @Override
    public void onFinish() {
        fragment.reportListView.stopLoadMore();
        fragment.getBaseActivity().dismissProgressDialog();
    }
}
