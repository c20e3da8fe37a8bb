/*
 * Reads a group summary: id and dt into int fields, and the same object into a Profile, all
 * exposed through getters.
 */
package app.group;

import app.http.ApiResponse;
import classes.model.Profile;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class GroupSummary extends ApiResponse {

    private int groupId;
    private int date;
    private Profile item;

    public GroupSummary(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            groupId = data.getInteger("id");
            date = data.getInteger("dt");
            // Profile receives the full payload, including the id and dt already read above.
            item = new Profile(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getGroupId() {
        return groupId;
    }

    public int getDate() {
        return date;
    }

    public Profile getItem() {
        return item;
    }
}
