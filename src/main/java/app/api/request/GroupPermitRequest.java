/*
 * Sends a multipart PUT of the permit value to apply, with the group id added as a further path
 * segment.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class GroupPermitRequest extends ApiRequest {

    public GroupPermitRequest(int gid, final int permit) {
        addFormParam("permit",Integer.toString(permit));
        appendPath("apply");
        appendPath(gid);
    }
    
    public void apply(ResponseCallback callback) {
    	putMultipart(callback);
    }
    
}
