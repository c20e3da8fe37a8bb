/*
 * Handles the reply to a to-do count request made for ReportFragment. On success it stores the
 * rejected, to-do and message counts and the message flag in ReimApplication, then has the
 * fragment pull to refresh. On failure it posts a LoadErrorRunnable to the UI thread, but only
 * while the fragment is attached to an activity and initialized.
 */
package com.pridevex.reim.main;

import app.api.data.TodoCountResult;
import app.http.ResponseCallback;

import classes.utils.ReimApplication;

class ReportDataCallback implements ResponseCallback
{
    final ReportFragment fragment;


    ReportDataCallback(ReportFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object object)
    {
        TodoCountResult result = new TodoCountResult(object);
        if (result.isSuccess())
        {
            ReimApplication.setRejectedCount(result.getRejected());
            ReimApplication.setTodoCount(result.getTodo());
            ReimApplication.setMessage2Count(result.getMessage2());
            ReimApplication.setHasMessage(result.hasMessage());
            fragment.pullToRefresh();
        }
        else if (!(fragment.getActivity() == null || !fragment.initialized))
        {
            fragment.getActivity().runOnUiThread(new LoadErrorRunnable(this, result));
        }
    }
}
