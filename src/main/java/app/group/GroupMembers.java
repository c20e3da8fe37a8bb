/*
 * Parses a group's info and its member list. ginfo becomes a Company unless its groupid is -1.
 * Each gmember entry becomes a User built with the group's id, or -1 when no group was built.
 */
package app.group;

import app.http.ApiResponse;
import classes.model.Company;
import classes.model.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GroupMembers extends ApiResponse {

    private Company group;
    private List<User> members;

    public GroupMembers(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            // -1 is passed to every member when ginfo.groupid is -1, and group then stays null.
            int groupId = -1;
            JSONObject data = getData();
            JSONObject groupObj = data.getJSONObject("ginfo");
            if (groupObj.getInteger("groupid") != -1) {
                group = new Company(groupObj);
                // The id comes from the built Company rather than straight from ginfo.groupid.
                groupId = group.getId();
            }
            JSONArray memberObjs = data.getJSONArray("gmember");
            members = new ArrayList<>();
            for (int i = 0; i < memberObjs.size(); i++) {
                // Each member is built with the same groupId, chosen once before the loop.
                User model = new User(memberObjs.getJSONObject(i), groupId);
                members.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Company getGroup() {
        return group;
    }

    public List<User> getMembers() {
        return members;
    }
}
