/*
 * Fetches the "invites" path with get and no form fields.
 */
package app.request.group;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class InvitesRequest extends ApiRequest{

    public InvitesRequest(){
        appendPath("invites");
    }

    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
