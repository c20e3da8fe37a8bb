/*
 * Takes the member's form fields from the User, appends its id to the users path, and sends them
 * with putMultipart; no bank account fields are part of this update.
 */
package network.request.staff;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.model.User;

/**
 * An admin changes a member's name, phone, email and manager (PUT users/{id}).
 */
public class ModifyStaffRequest extends ApiRequest
{
    public ModifyStaffRequest(User user)
    {
        addFormParam("nickname", user.getName());
        addFormParam("phone", user.getPhone());
        addFormParam("email", user.getEmail());
        addFormParam("manager_id", user.getManagerID());
        appendPath("users");
        appendPath(user.getID());
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        putMultipart(callback);
    }
}
