/*
 * Builds tag/{id} and sends it with delete; no form fields, only the path id.
 */
package network.request.tag;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * delete a tag by server id
 */
public class TagDeleteRequest extends ApiRequest {

    public TagDeleteRequest(int id) {
        appendPath("tag");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback) {
        delete(callback);
    }
}
