/*
 * Reads a reply string and reports success when errno is 0. Only JSONException is caught, so a
 * non-String argument makes the constructor throw ClassCastException.
 */
package app.booking.parse;

import classes.utils.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class SimpleResult {

    private boolean success;

    public SimpleResult(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            success = JsonUtils.getInt(obj, "errno", -1) == 0;
        } catch (JSONException e) {
            e.printStackTrace();
            success = false;
        }
    }

    public boolean isSuccess() {
        return success;
    }
}
