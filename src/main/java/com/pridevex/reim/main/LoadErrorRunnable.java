package com.pridevex.reim.main;

import app.api.data.TodoCountResult;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

/**
 * Touches the list view, so it must run on the UI thread. It stops the refresh indicator and then
 * shows the server's error message.
 */
class LoadErrorRunnable
        implements Runnable
{
    final ReportDataCallback callback;
    final TodoCountResult result;

    LoadErrorRunnable(ReportDataCallback callback, TodoCountResult result)
    {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run()
    {
        callback.fragment.reportListView.stopRefresh();
        UiUtils.showToast(callback.fragment.getActivity(), R.string.error_get_report, result.getErrorMessage());
    }
}
