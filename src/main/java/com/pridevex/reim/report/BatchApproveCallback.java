package com.pridevex.reim.report;

import b.c.f.BatchApproveResponse;
import network.AbstractCallback;

/**
 * Reply to one request of a batch: a done request adds its report to the processed ids. totalCount
 * counts the replies still awaited; after the last one the result is shown.
 */
class BatchApproveCallback extends AbstractCallback<BatchApproveResponse>
{
    final BatchApproveActivity activity;
    final int reportId;

    BatchApproveCallback(BatchApproveActivity activity, int reportId)
    {
        this.activity = activity;
        this.reportId = reportId;
    }

    @Override
    public void onSuccess(BatchApproveResponse response)
    {
        if (response.isSuccess())
        {
            activity.addProcessedId(reportId);
        }
    }

    @Override
    public void onFinish()
    {
        if (--activity.totalCount == 0)
        {
            activity.dismissProgressDialog();
            activity.showResult();
        }
    }
}
