package network.response.report;

import app.approval.ApprovalDetail;

import classes.model.Report;

/**
 * The reply to SnapshotReportRequest: the report, holding the items of the reply.
 */
public class SnapshotReportResponse extends ApprovalDetail
{
    public SnapshotReportResponse(Object object)
    {
        super(object);
    }

    public Report getReport()
    {
        Report report = getApproval();
        report.setItems(getItems());
        return report;
    }
}
