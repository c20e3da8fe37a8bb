/*
 * Reads a reply string and treats an "ErrorCode" of 0 as success.
 */
package app.booking.parse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ErrorCodeStatus {

    private boolean success;

    public ErrorCodeStatus(Object json) {
        this.success = false;
        try {
            JSONObject obj = JSON.parseObject((String) json);
            // If ErrorCode is absent, unboxing its null value throws, and success stays at the
            // false set above.
            success = obj.getInteger("ErrorCode") == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isSuccess() {
        return success;
    }
}
