/*
 * Fetches the message list with a GET to messages/list that has no parameters.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class MessageListRequest extends ApiRequest {

    public MessageListRequest() {
        appendPath("messages/list");
    }

    public void apply(ResponseCallback callback) {
    	get(callback);
    }
    
}
