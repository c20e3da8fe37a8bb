/*
 * Targets the "events" path with no form fields, and apply passes the callback straight to get.
 */
package app.request.general;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request to get events
 */
public class EventsRequest extends ApiRequest{

    public EventsRequest(){
        appendPath("events");
    }

    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
