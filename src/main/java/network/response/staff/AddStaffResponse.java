package network.response.staff;

import app.http.ApiResponse;

/**
 * The reply to AddStaffRequest: only its status counts.
 */
public class AddStaffResponse extends ApiResponse
{
    public AddStaffResponse(Object object)
    {
        super(object);
    }

    @Override
    protected void onSuccess()
    {
    }
}
