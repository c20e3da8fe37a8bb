package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * A tag is the Ledger entry of a group under the name the item screens use.
 */
public class Tag extends Ledger {

    public Tag() {
    }

    public Tag(JSONObject json) {
        super(json);
    }

    public int getServerID() {
        return getId();
    }

    public void setServerID(int id) {
        setId(id);
    }

    public void setGroupID(int groupID) {
        setGid(groupID);
    }

    /**
     * The tags as the server's item carries them (what the JSON constructor reads).
     */
    public static JSONArray toJsonArray(List<Tag> tags) {
        JSONArray array = new JSONArray();
        for (Tag tag : tags) {
            array.add(new JSONObject().fluentPut("id", tag.getId()).fluentPut("name", tag.getName())
                    .fluentPut("gid", tag.getGid()).fluentPut("lastdt", tag.getLastDt()));
        }
        return array;
    }

    /**
     * One flag per tag of tags: whether checkedTags holds a tag with its id. A null checkedTags
     * checks nothing.
     */
    public static boolean[] getTagsCheck(List<Tag> tags, List<Tag> checkedTags) {
        boolean[] check = new boolean[tags.size()];
        for (int i = 0; checkedTags != null && i < tags.size(); i++) {
            check[i] = checkedTags.contains(tags.get(i));
        }
        return check;
    }
}
