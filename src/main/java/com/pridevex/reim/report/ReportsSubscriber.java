/*
 * Replaces FinishedActivity's reports with the loaded list, records how many are shown, ends the
 * list's load-more state and redraws.
 */
package com.pridevex.reim.report;

import classes.model.Report;

import java.util.List;

import rx.functions.Action1;

/**
 * Shows the reports ReportsLoader read, on the main thread.
 */
class ReportsSubscriber implements Action1<List<Report>>
{
    final FinishedActivity activity;

    ReportsSubscriber(FinishedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(List<Report> reports)
    {
        activity.reports.clear();
        activity.reports.addAll(reports);
        // XListViewListener compares this count with total, and ReportsLoader adds one page to it
        // on load more.
        activity.loaded = reports.size();
        activity.reportListView.stopLoadMore();
        activity.refreshList();
    }
}
