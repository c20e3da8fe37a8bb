/*
 * Sends the same proxy member id and permission as WingmanProxyRequest, adds a fixed "act" value
 * of 2, and uses putMultipart instead of post.
 */
package app.request.wingman;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.MemberPermission;

/**
 * Request to act for proxy
 */
public class WingmanActRequest extends ApiRequest {

    public WingmanActRequest(MemberPermission proxy) {
        addFormParam("act", 2);
        // Only the member's id is sent, read through getMember, so the proxy must have a member
        // set.
        addFormParam("proxy", proxy.getMember().getId());
        addFormParam("permission", proxy.getPermission());
        appendPath("wingman");
    }

    @Override
    public void apply(ResponseCallback callback) {
        putMultipart(callback);
    }
}
