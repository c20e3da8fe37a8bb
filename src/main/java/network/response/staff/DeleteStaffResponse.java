package network.response.staff;

import app.http.ApiResponse;

/**
 * The reply to DeleteStaffRequest: only its status counts.
 */
public class DeleteStaffResponse extends ApiResponse
{
    public DeleteStaffResponse(Object object)
    {
        super(object);
    }

    @Override
    protected void onSuccess()
    {
    }
}
