/*
 * Posts a group name and a force flag to the "groups" path, and can also send an integer under
 * "version".
 */
package app.request.group;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.ValidationUtils;

public class GroupCreateRequest extends ApiRequest{

    public GroupCreateRequest(String key, boolean force){
        addFormParam("name",key);
        // ValidationUtils.boolToString turns the force flag into text before it is added.
        addFormParam("force", ValidationUtils.boolToString(force));
        appendPath("groups");
    }

    /**
     * Same fields as the two-argument form, plus currency_id sent as a decimal string under the
     * key "version".
     */
    public GroupCreateRequest(String key, boolean force, int currency_id){
        addFormParam("name",key);
        addFormParam("force", ValidationUtils.boolToString(force));
        addFormParam("version", Integer.toString(currency_id));
        appendPath("groups");
    }

    @Override
    public void apply(ResponseCallback callback){
        post(callback);
    }
}
