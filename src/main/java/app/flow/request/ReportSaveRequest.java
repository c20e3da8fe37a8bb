package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;

import java.util.List;

/**
 * Creates a report on the server (POST), or changes one that has a server id (PUT): its title,
 * status, type, approvers, CC, the server ids of its items and the values of its template's form fields.
 */
public class ReportSaveRequest extends ApiRequest {

    private final boolean isNew;

    public ReportSaveRequest(Report report, List<ReportItem> items) {
        isNew = report.getServerId() <= 0;
        appendPath("report");
        if (!isNew)
            appendPath(report.getServerId());
        StringBuilder iids = new StringBuilder();
        for (ReportItem item : items)
            iids.append(iids.length() > 0 ? "," : "").append(item.getServerID());
        addFormParam("title", report.getTitle());
        addFormParam("status", report.getStatus());
        addFormParam("type", report.getType());
        addFormParam("manager_id", User.joinIds(report.getManagerList()));
        addFormParam("cc", User.joinIds(report.getCCList()));
        addFormParam("iids", iids.toString());
        addFormParam("template_id", report.getTemplateId());
        addFormParam("form", report.getFormList());
    }

    @Override
    public void apply(ResponseCallback callback) {
        if (isNew)
            post(callback);
        else
            putMultipart(callback);
    }
}
