package b.b.f;

import android.text.TextUtils;

import app.flow.request.ReportStatusRequest;
import classes.model.Report;

import java.util.ArrayList;

/**
 * Approves one report of a batch (PUT report/id with status 2, as app.flow.request.ReportStatusRequest);
 * a report the user does not approve directly also names its related ids.
 */
public class BatchApproveRequest extends ReportStatusRequest
{
    public BatchApproveRequest(int reportId, ArrayList<Integer> relatedIds, String comment)
    {
        super(reportId, Report.STATUS_APPROVED, comment);
        if (relatedIds != null)
            addFormParam("related_ids", TextUtils.join(",", relatedIds));
    }
}
