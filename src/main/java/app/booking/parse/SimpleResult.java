package app.booking.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class SimpleResult {

    private boolean success;

    public SimpleResult(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            success = Integer.valueOf(0).equals(obj.getInteger("errno"));
        } catch (JSONException e) {
            e.printStackTrace();
            success = false;
        }
    }

    public boolean isSuccess() {
        return success;
    }
}
