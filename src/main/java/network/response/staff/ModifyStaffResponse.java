package network.response.staff;

import app.http.ApiResponse;

/**
 * The reply to ModifyStaffRequest: only its status counts.
 */
public class ModifyStaffResponse extends ApiResponse
{
    public ModifyStaffResponse(Object object)
    {
        super(object);
    }

    @Override
    protected void onSuccess()
    {
    }
}
