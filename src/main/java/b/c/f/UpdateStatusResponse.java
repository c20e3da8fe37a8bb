package b.c.f;

import app.approval.ApprovalStatus;

/**
 * The reply to UpdateStatusRequest: the report's id and status after the change (app.approval.ApprovalStatus).
 */
public class UpdateStatusResponse extends ApprovalStatus
{
    public UpdateStatusResponse(Object object)
    {
        super(object);
    }
}
