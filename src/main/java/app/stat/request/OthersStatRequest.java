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

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
