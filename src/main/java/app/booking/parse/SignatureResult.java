/*
 * Reads a signing reply string. Success requires "code" to be 100016, and "msign" is read whether
 * or not it succeeded.
 */
package app.booking.parse;

import classes.utils.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SignatureResult {
    private boolean success;
    private String msign;

    public SignatureResult(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            // getIntValue gives 0 for a missing code, so such a reply counts as a failure.
            success = obj.getIntValue("code") == 100016;
            msign = JsonUtils.getString(obj, "msign", "");
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsign() {
        return msign;
    }
}
