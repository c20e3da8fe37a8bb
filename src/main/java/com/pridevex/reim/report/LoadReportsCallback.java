package com.pridevex.reim.report;

import android.view.View;

import b.c.f.LoadReportsResponse;
import classes.utils.ToastUtils;
import com.pridevex.reim.R;
import network.AbstractCallback;

/**
 * Reply to BatchApproveActivity's load: the reports are sorted into the list (the selection starts
 * empty again), the empty-state layout shows when there are none; failure shows the server's message.
 */
class LoadReportsCallback extends AbstractCallback<LoadReportsResponse>
{
    final BatchApproveActivity activity;

    LoadReportsCallback(BatchApproveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoadReportsResponse response)
    {
        if (response.isSuccess())
        {
            activity.sortReports(response.getReports());
            activity.selectedReports.clear();
            activity.adapter.setReports(activity.reports);
            activity.adapter.notifyDataSetChanged();
            activity.updateTitle();
            activity.noReportLayout.setVisibility(activity.reports.isEmpty() ? View.VISIBLE : View.GONE);
        }
        else
        {
            ToastUtils.showToast(activity, R.string.failed_to_get_data, response.getMessage());
        }
    }

    @Override
    public void onFinish()
    {
        activity.dismissProgressDialog();
        activity.refreshLayout.setRefreshing(false);
    }
}
