package network.response.report;

import app.approval.ApprovalList;

import classes.model.Report;

import java.util.List;

/**
 * The reply to ProcessedReportsRequest: the page's reports and how many match in all (data.total).
 */
public class ProcessedReportsResponse extends ApprovalList
{
    public ProcessedReportsResponse(Object object)
    {
        super(object);
    }

    public List<Report> getReports()
    {
        return getApprovals();
    }

    public int getTotal()
    {
        return isSuccess() ? getData().getIntValue("total") : 0;
    }

    public int getPageCount()
    {
        return (getTotal() + network.request.report.ProcessedReportsRequest.PAGE_SIZE - 1) / network.request.report.ProcessedReportsRequest.PAGE_SIZE;
    }
}
