package network.request.staff;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * One member with their bank account (GET users/{id}).
 */
public class GetStaffRequest extends ApiRequest
{
    public GetStaffRequest(int id)
    {
        appendPath("users");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback)
    {
        get(callback);
    }
}
