package network.request.report;

import app.flow.request.ReportDetailRequest;

/**
 * One report with its items, by its server id (GET report/id, as app.flow.request.ReportDetailRequest).
 */
public class SnapshotReportRequest extends ReportDetailRequest
{
    public SnapshotReportRequest(int reportId)
    {
        super(reportId);
    }
}
