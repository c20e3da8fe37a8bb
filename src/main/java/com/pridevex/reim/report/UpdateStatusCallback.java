package com.pridevex.reim.report;

/**
 * Reply to a batch's UpdateStatusRequest, counted as BatchApproveCallback counts an approval (its reply
 * has the same form).
 */
class UpdateStatusCallback extends BatchApproveCallback
{
    UpdateStatusCallback(BatchApproveActivity activity, int reportId)
    {
        super(activity, reportId);
    }
}
