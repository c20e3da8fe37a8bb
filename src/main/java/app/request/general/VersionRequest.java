/*
 * Describes the running client to the "version" path, sending version, build number, the fixed
 * platform "Android" and the given user id as form fields.
 */
package app.request.general;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.NetworkUtils;

/**
 * Request to check app version
 */
public class VersionRequest extends ApiRequest{

    public VersionRequest(int userId){
        addFormParam("version", NetworkUtils.getAppVersion());
        addFormParam("build", NetworkUtils.getBuildNumber());
        addFormParam("platform", "Android");
        addFormParam("user_id", userId);
        appendPath("version");
    }

    /**
     * The form fields added above are sent through get, not post.
     */
    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
