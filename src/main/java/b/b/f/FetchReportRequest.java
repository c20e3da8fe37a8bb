package b.b.f;

import app.flow.request.ReportStatusRequest;
import classes.model.Report;

/**
 * Takes in an approved report (status 2) of a batch, finishing it (PUT report/id with status 4, as
 * app.flow.request.ReportStatusRequest) [inferred from the caller: approved reports take this request].
 */
public class FetchReportRequest extends ReportStatusRequest
{
    public FetchReportRequest(int reportId, String comment)
    {
        super(reportId, Report.STATUS_FINISHED, comment);
    }
}
