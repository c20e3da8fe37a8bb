package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class InviteCodeRequest extends ApiRequest {

    /**
     * Sends a status for an invite code to the server.
     * 
     * @param status the status to send for the code.
     * @param code the invite code.
     */
    public InviteCodeRequest(int status, String code) {
        addFormParam("status", Integer.toString(status));
        addFormParam("code", code);
        appendPath("invite");
    }
    
    /**
     * Sends the same fields as the two-argument constructor plus a version number. Both variants
     * send a multipart PUT to "invite".
     */
    public InviteCodeRequest(int status, String code, int version) {
        addFormParam("status", Integer.toString(status));
        addFormParam("code", code);
        addFormParam("version", Integer.toString(version));
        appendPath("invite");
    }

    public void apply(ResponseCallback callback) {
    	putMultipart(callback);
    }
    
}
