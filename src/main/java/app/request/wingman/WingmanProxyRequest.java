/*
 * Posts the chosen member's id and its permission as form fields to the "wingman" path.
 */
package app.request.wingman;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.MemberPermission;

/**
 * Request to set proxy
 */
public class WingmanProxyRequest extends ApiRequest {

    public WingmanProxyRequest(MemberPermission proxy) {
        addFormParam("proxy", proxy.getMember().getId());
        // The permission is taken as the MemberPermission holds it, with no conversion.
        addFormParam("permission", proxy.getPermission());
        appendPath("wingman");
    }

    @Override
    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
