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

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
