/*
 * Reads a login reply string into a success flag, true when errno is 0, and a token.
 */
package app.booking.parse;

import classes.utils.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class LoginResult {

    private boolean success;
    private String token;

    public LoginResult(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            // A null parse result returns early, leaving token null. Only JSONException is caught,
            // so the ClassCastException from a non-String argument propagates out of the
            // constructor.
            if (obj == null) {
                success = false;
                return;
            }
            success = JsonUtils.getInt(obj, "errno", -1) == 0;
            token = JsonUtils.getString(obj, "token", "");
        } catch (JSONException e) {
            e.printStackTrace();
            success = false;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token;
    }
}
