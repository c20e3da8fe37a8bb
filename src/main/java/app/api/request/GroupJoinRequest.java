/*
 * Posts a group id and a version, both as decimal strings, to the apply path.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class GroupJoinRequest extends ApiRequest {

    public GroupJoinRequest(int gid, int version) {
        addFormParam("gid",Integer.toString(gid));
        addFormParam("version", Integer.toString(version));
        appendPath("apply");
    }
    
    public void apply(ResponseCallback callback) {
    	post(callback);
    }
    
}
