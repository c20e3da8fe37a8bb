/*
 * Builds a GET for one member's reports in a month.
 */
package app.stat.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * One member's reports for a month.
 */
public class UserStatRequest extends ApiRequest {

    public UserStatRequest(int year, int month, int userId) {
        // After stat_user, the segments go in this order: year, month, then user id.
        appendPath("stat_user");
        appendPath(year);
        appendPath(month);
        appendPath(userId);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
