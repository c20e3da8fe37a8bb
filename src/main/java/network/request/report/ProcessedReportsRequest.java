package network.request.report;

import app.flow.request.SubordinateReportsRequest;

/**
 * A page of the reports sent to the current user (GET subordinate_reports/offset/limit/status, as
 * app.flow.request.SubordinateReportsRequest), waiting ones (status 1) or processed ones (2),
 * whose title holds the keyword.
 */
public class ProcessedReportsRequest extends SubordinateReportsRequest
{
    public static final int PAGE_SIZE = 20;

    public ProcessedReportsRequest(boolean waiting, int page, String keyword)
    {
        super(page * PAGE_SIZE, PAGE_SIZE, waiting ? 1 : 2);
        addFormParam("keyword", keyword);
    }
}
