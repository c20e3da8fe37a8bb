/*
 * Sends only the new name, by putMultipart, to tag/{serverId}; no group goes along, so the server
 * id alone picks the tag.
 */
package network.request.tag;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.model.Tag;

/**
 * rename a tag
 */
public class ModifyTagRequest extends ApiRequest {

    public ModifyTagRequest(Tag tag) {
        addFormParam("name", tag.getName());
        appendPath("tag");
        appendPath(tag.getServerID());
    }

    @Override
    public void apply(ResponseCallback callback) {
        putMultipart(callback);
    }
}
