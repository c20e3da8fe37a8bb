package b.b.f;

import app.flow.request.ReportStatusRequest;

/**
 * Gives a report of a batch the new status the server named for it (PUT report/id, as
 * app.flow.request.ReportStatusRequest).
 */
public class UpdateStatusRequest extends ReportStatusRequest
{
    public UpdateStatusRequest(int reportId, int status)
    {
        super(reportId, status, "");
    }
}
