/*
 * Serves FinishedActivity's pull-up list: load more fetches another page while fewer reports are
 * shown than match. Pull-down refresh does nothing.
 */
package com.pridevex.reim.report;

import classes.widget.XListView.XListView;

/**
 * Pull-up on FinishedActivity's list loads one more page while some remain.
 */
class XListViewListener extends XListView.IXListViewListener
{
    final FinishedActivity activity;

    XListViewListener(FinishedActivity activity)
    {
        this.activity = activity;
    }

    public void onRefresh()
    {
    }

    public void loadMore()
    {
        if (activity.loaded < activity.total)
        {
            activity.loadReports(true);
        }
        else
        {
            // With every match already shown no load runs, so ReportsSubscriber won't stop the
            // indicator; it is stopped here instead.
            activity.reportListView.stopLoadMore();
        }
    }
}
