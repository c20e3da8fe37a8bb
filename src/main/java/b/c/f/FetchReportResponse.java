package b.c.f;

import app.approval.ApprovalStatus;

/**
 * The reply to FetchReportRequest: the report's id and status after the change (app.approval.ApprovalStatus).
 */
public class FetchReportResponse extends ApprovalStatus
{
    public FetchReportResponse(Object object)
    {
        super(object);
    }
}
