package app.stat.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * The entries under one department for a month: its sub-departments and members with their totals.
 */
public class DeptStatRequest extends ApiRequest {

    public DeptStatRequest(int year, int month, int deptId) {
        appendPath("stat_dept");
        appendPath(year);
        appendPath(month);
        appendPath(deptId);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
