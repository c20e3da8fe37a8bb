/*
 * Reads a group id from the response object, parsing its string form into an int exposed through
 * getGroupId.
 */
package app.group;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class GroupIdHolder extends ApiResponse {

    private int groupId;

    public GroupIdHolder(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            // The id comes as a string; "8" becomes 8.
            setGroupId(Integer.valueOf(data.getString("id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
