package app.stat.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * The current user's own statistics: totals by report status, category, month, tag group and currency.
 */
public class MineStatRequest extends ApiRequest {

    public MineStatRequest() {
        appendPath("stat_mine");
    }

    /** The same figures narrowed to a year (and month), tag, category and currency; 0 or "" for none. */
    public MineStatRequest(int year, int month, int tagId, int categoryId, String currency) {
        this();
        addFormParam("year", year);
        addFormParam("month", month);
        addFormParam("tag", tagId);
        addFormParam("category", categoryId);
        addFormParam("currency", currency);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
