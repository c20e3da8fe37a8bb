package app.booking.result;

import android.os.Handler;
import android.os.Looper;

import app.http.ApiResponse;
import app.http.ResponseCallback;

import classes.model.Expense;

import com.alibaba.fastjson.JSONObject;

/**
 * A reply of the server that is its own callback: read on the main thread, it calls onSucceed of
 * the subclass, onCheckError when no reply came (code -1) or onError with the server's message.
 */
public abstract class RideReply implements ResponseCallback {

    public void onResult(final Object object) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Reply reply = new Reply(object);
                if (reply.isSuccess()) {
                    succeed(reply.data());
                } else if (reply.getCode() == -1) {
                    onCheckError();
                } else {
                    onError(reply.getMessage());
                }
            }
        });
    }

    protected abstract void succeed(JSONObject data);

    public abstract void onError(String errorReason);

    public abstract void onCheckError();

    /** A ride as the server sends it, with the import type it is filed under. */
    static <T extends Expense> T ride(T expense, JSONObject o, int sourceType) {
        expense.setId(o.getString("id"));
        expense.setStart(o.getString("start"));
        expense.setDestination(o.getString("destination"));
        expense.setTime(o.getIntValue("time"));
        expense.setPrice(o.getDoubleValue("price"));
        expense.setOrderId(o.getIntValue("order_id"));
        expense.setSourceType(sourceType);
        return expense;
    }

    static class Reply extends ApiResponse {
        Reply(Object response) {
            super(response);
        }

        protected void onSuccess() {
        }

        JSONObject data() {
            return getData();
        }
    }
}
