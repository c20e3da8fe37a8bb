/*
 * Reads a login reply string. A "messageType" of "OK" means success and supplies the uuid and
 * token of the "client" object. Any other value takes "description" as the error message.
 */
package app.booking.parse;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class AuthResult {

    private boolean success = false;
    private String errorMessage = "";
    private String uuid = "";
    private String token = "";

    /**
     * The argument must be a String. A missing messageType throws before success is assigned, so
     * success stays false and errorMessage becomes the localized parse-failure text. A successful
     * reply with no "client" object keeps uuid and token as empty strings.
     */
    public AuthResult(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            success = obj.getString("messageType").equals("OK");
            if (success) {
                JSONObject client = obj.getJSONObject("client");
                if (client != null) {
                    uuid = client.getString("uuid");
                    token = client.getString("token");
                }
            } else {
                errorMessage = obj.getString("description");
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = UiUtils.getResString(R.string.s_failed_to_parse_server_data);
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }
}
