/*
 * Posts the given string unchanged as the invites form field to the invites path.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class InvitesRequest extends ApiRequest {

    public InvitesRequest(String csv) {
        addFormParam("invites", csv);
        appendPath("invites");
    }
    
    public void apply(ResponseCallback callback) {
    	post(callback);
    }
    
}
