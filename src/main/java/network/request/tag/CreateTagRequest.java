package network.request.tag;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.model.Tag;

/**
 * create a tag of the current group; the reply carries its id
 */
public class CreateTagRequest extends ApiRequest {

    public CreateTagRequest(Tag tag) {
        addFormParam("name", tag.getName());
        addFormParam("gid", tag.getGid());
        appendPath("tag");
    }

    @Override
    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
