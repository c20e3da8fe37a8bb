package app.request.group;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 *  Sends a group name to the groups endpoint
 */
public class GroupByNameRequest extends ApiRequest{

    public GroupByNameRequest(String name){
        addFormParam("name", name);
        appendPath("groups");
    }

    @Override
    public void apply(ResponseCallback callback){
        // Uses a multipart PUT on the groups path, unlike the POST used for creation.
        putMultipart(callback);
    }
}
