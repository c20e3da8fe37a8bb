package app.stat.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * The company's statistics for one month: totals by report status, category, tag group and department.
 */
public class OthersStatRequest extends ApiRequest {

    public OthersStatRequest(int year, int month) {
        appendPath("stat_company");
        appendPath(year);
        appendPath(month);
    }

    /** The same month narrowed to a category, tag, member, currency, report status (-2 for any) and department. */
    public OthersStatRequest(int year, int month, int categoryId, int tagId, int userId, String currency, int status, int deptId) {
        this(year, month);
        addFormParam("category", categoryId);
        addFormParam("tag", tagId);
        addFormParam("uid", userId);
        addFormParam("currency", currency);
        addFormParam("status", status);
        addFormParam("dept", deptId);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
