/*
 * Ignores the reply's data and calls onSucceed when RideReply reports success.
 */
package app.booking.result;

import com.alibaba.fastjson.JSONObject;

/**
 * Reply to UnbindRequest.
 */
public abstract class UnbindResponse extends RideReply {

    protected void succeed(JSONObject data) {
        onSucceed();
    }

    public abstract void onSucceed();
}
