/*
 * Sends the type number as a form field in a multipart PUT to bind.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class TypeBindRequest extends ApiRequest {

    public TypeBindRequest(int type) {
        addFormParam("type", Integer.toString(type));
        appendPath("bind");
    }

    public void apply(ResponseCallback callback) {
    	putMultipart(callback);
    }
}
