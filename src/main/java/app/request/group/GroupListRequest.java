/*
 * Fetches the "groups" path with get and no form fields.
 */
package app.request.group;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class GroupListRequest extends ApiRequest{

    public GroupListRequest(){
        appendPath("groups");
    }

    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
