package b.c.f;

import app.approval.ApprovalStatus;

/**
 * The reply to BatchApproveRequest: the report's id and status after the change (app.approval.ApprovalStatus).
 */
public class BatchApproveResponse extends ApprovalStatus
{
    public BatchApproveResponse(Object object)
    {
        super(object);
    }
}
