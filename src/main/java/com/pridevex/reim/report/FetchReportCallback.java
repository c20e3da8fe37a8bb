package com.pridevex.reim.report;

/**
 * Reply to a batch's FetchReportRequest, counted as BatchApproveCallback counts an approval (its reply
 * has the same form).
 */
class FetchReportCallback extends BatchApproveCallback
{
    FetchReportCallback(BatchApproveActivity activity, int reportId)
    {
        super(activity, reportId);
    }
}
