/*
 * Decodes the Base64 captcha field of a successful reply into raw image bytes.
 */
package app.booking.result;

import android.util.Base64;

import app.http.ApiResponse;

/**
 * A new Shenzhou captcha: the image's bytes.
 */
public class ShenzhouStatusResponse extends ApiResponse {

    private byte[] captcha;

    public ShenzhouStatusResponse(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        captcha = Base64.decode(getData().getString("captcha"), Base64.DEFAULT);
    }

    /**
     * Stays null until onSuccess has decoded a captcha.
     */
    public byte[] getCaptcha() {
        return captcha;
    }
}
