/*
 * Fetches one message with a GET to messages/single, followed by the id and then the gid as path
 * segments.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class SingleMessageRequest extends ApiRequest {

    public SingleMessageRequest(int id, int gid) {
        appendPath("messages/single");
        appendPath(id);
        appendPath(gid);
    }

    public void apply(ResponseCallback callback) {
    	get(callback);
    }
}
