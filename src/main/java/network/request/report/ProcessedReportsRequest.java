package network.request.report;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * A page of the reports sent to the current user (GET subordinate_reports/offset/limit/status, as
 * app.flow.request.SubordinateReportsRequest), waiting ones (status 1) or processed ones (2),
 * whose title holds the keyword.
 */
public class ProcessedReportsRequest extends ApiRequest
{
    public static final int PAGE_SIZE = 20;

    public ProcessedReportsRequest(boolean waiting, int page, String keyword)
    {
        appendPath("subordinate_reports");
        appendPath(page * PAGE_SIZE);
        appendPath(PAGE_SIZE);
        appendPath(waiting ? 1 : 2);
        addFormParam("keyword", keyword);
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        get(callback);
    }
}
