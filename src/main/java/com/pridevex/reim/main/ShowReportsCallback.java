package com.pridevex.reim.main;

import classes.model.Report;
import classes.utils.ReimApplication;

import java.util.List;

/**
 * Shows freshly loaded reports; they are current until something flags them again.
 */
class ShowReportsCallback implements DataCallback<Report> {
    final ReimFragment fragment;

    ShowReportsCallback(ReimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<Report> data) {
        ReimApplication.setNeedToRefreshReports(false);
        fragment.showReports();
    }
}
