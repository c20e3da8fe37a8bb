package app.booking.result;

import app.http.ApiResponse;

/**
 * Shenzhou took the code, or it was wrong.
 */
public class ShenzhouBindResponse extends ApiResponse {

    public ShenzhouBindResponse(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
    }
}
