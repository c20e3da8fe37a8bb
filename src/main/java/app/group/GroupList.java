/*
 * Reads the data array once and builds two parallel lists. Each entry gives one Company, from gid,
 * groupname and createdt, and one GroupTag, from id and code. Index i in groups and tags therefore
 * comes from the same entry, as long as no JSONException stops the loop between the two adds.
 */
package app.group;

import app.http.ApiResponse;
import classes.model.Company;
import classes.model.GroupTag;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GroupList extends ApiResponse {

    /**
     * Package-private lists, null until onSuccess runs.
     */
    List<Company> groups;
    List<GroupTag> tags;

    public GroupList(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONArray data = getDataArray();
            groups = new ArrayList<>();
            tags = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = data.getJSONObject(i);
                Company group = new Company();
                // gid is used as the group id, while the entry's own id goes to the tag below.
                group.setId(item.getInteger("gid"));
                group.setName(item.getString("groupname"));
                group.setCreateDate(item.getInteger("createdt"));
                groups.add(group);

                // Adding the tag after the group keeps both lists the same length entry by entry.
                GroupTag groupTag = new GroupTag();
                groupTag.setId(item.getInteger("id"));
                groupTag.setCode(item.getString("code"));
                tags.add(groupTag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Company> getGroups() {
        return groups;
    }

    public List<GroupTag> getTags() {
        return tags;
    }
}
