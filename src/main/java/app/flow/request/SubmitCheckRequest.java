package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.Report;
import classes.model.User;

/**
 * Asks whether the approvers picked for a report complete its sender's approval flow, and which
 * approvers the server suggests when they do not.
 */
public class SubmitCheckRequest extends ApiRequest {

    public SubmitCheckRequest(Report report) {
        appendPath("submit_check");
        addFormParam("manager_id", User.joinIds(report.getManagerList()));
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
