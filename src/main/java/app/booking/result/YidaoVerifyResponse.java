package app.booking.result;

import app.http.ApiResponse;

/**
 * Yidao sent a code, or the captcha was wrong.
 */
public class YidaoVerifyResponse extends ApiResponse {

    public YidaoVerifyResponse(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
    }
}
