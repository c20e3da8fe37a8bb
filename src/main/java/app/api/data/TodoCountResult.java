package app.api.data;

import app.http.ApiResponse;
import classes.utils.JsonUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * Counts of rejected items, todo items and messages.
 */
public class TodoCountResult extends ApiResponse {

    private int rejected;
    private int todo;
    private int messageCount;

    public TodoCountResult(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            final JSONObject obj = getData();
            rejected = JsonUtils.getInt(obj, "rejected", 0);
            todo = JsonUtils.getInt(obj, "todo", 0);
            messageCount = JsonUtils.getInt(obj, "message", 0);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getRejected() {
        return rejected;
    }

    public int getTodo() {
        return todo;
    }

    /**
     * Returns the same messageCount as getMessageCount.
     */
    public int getMessage2() {
        return messageCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public boolean hasPending() {
        return rejected + todo > 0;
    }

    /**
     * True for a message count of 1 or more.
     */
    public boolean hasMessage() {
        return messageCount > 0;
    }
}
