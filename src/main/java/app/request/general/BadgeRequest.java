/*
 * Targets the "badge" path with no form fields, and apply passes the callback straight to the
 * inherited get call.
 */
package app.request.general;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request to get badge number
 */
public class BadgeRequest extends ApiRequest{

    public BadgeRequest(){
        appendPath("badge");
    }

    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
