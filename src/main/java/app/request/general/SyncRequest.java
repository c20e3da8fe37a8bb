/*
 * Fetches data from "sync" with get, keyed by the given timestamp.
 */
package app.request.general;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request to get sync data
 */
public class SyncRequest extends ApiRequest{

    public SyncRequest(int timestamp){
        appendPath("sync");
        // The timestamp goes in as a second path segment, not as a form field.
        appendPath(timestamp);
    }

    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
