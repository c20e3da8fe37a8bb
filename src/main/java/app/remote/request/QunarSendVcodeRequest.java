package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Asks Qunar to send a code to the phone for the order type's page (SignatureResult: msign).
 */
public class QunarSendVcodeRequest extends ApiRequest {

    private final String phone;

    public QunarSendVcodeRequest(String phone, int type) {
        this.phone = phone;
        setUrl("https://touch.qunar.example/qunar/vcode");
        addFormParam("mobile", phone);
        addFormParam("type", type);
    }

    public String getPhone() {
        return phone;
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
