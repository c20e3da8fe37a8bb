package network.request.staff;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * An admin removes a member from the company (DELETE users/{id}).
 */
public class DeleteStaffRequest extends ApiRequest
{
    public DeleteStaffRequest(int id)
    {
        appendPath("users");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        delete(callback);
    }
}
