package com.pridevex.reim.main;

import classes.widget.XListView.XListView;

import network.request.report.ProcessedReportsRequest;

/**
 * Load-more on the approvals list: the next page of the last search.
 */
class ReportLoadMoreListener implements XListView.XListViewListener {
    final ApprovalFragment fragment;

    ReportLoadMoreListener(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        fragment.searchReports(fragment.loadedCount / ProcessedReportsRequest.PAGE_SIZE, fragment.lastSearchKey);
    }
}
