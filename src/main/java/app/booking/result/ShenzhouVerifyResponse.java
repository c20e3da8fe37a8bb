package app.booking.result;

import app.http.ApiResponse;

/**
 * Shenzhou sent a code, or the captcha was wrong.
 */
public class ShenzhouVerifyResponse extends ApiResponse {

    public ShenzhouVerifyResponse(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
    }
}
