package app.booking.result;

import app.http.ApiResponse;

/**
 * Yidao took the code, or it was wrong.
 */
public class YidaoBindResponse extends ApiResponse {

    public YidaoBindResponse(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
    }
}
