/*
 * Holds an expense category, parsed from a server object or copied from another category, with
 * server id, name, parent id, group id, icon id and note. Identity is the server id, so equals and
 * hashCode treat copies and re-parses as one category. getIconPath maps the icon id to a file
 * path, hasUndownloadedIcon checks that file on disk, and parseList converts a whole array.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Expense category of a group. parentID 0 marks a top-level category; iconID 0 or less means no
 * icon. Icons live where PathUtils.getIconPath puts them.
 */
public class Category implements Serializable {

    private int serverID = -1;
    private String name = "";
    private int parentID = 0;
    private int groupID = -1;
    private int iconID = -1;
    private String note = "";

    public Category() {
    }

    /**
     * Copies every field, so the copy can be edited without changing the source's fields.
     */
    public Category(Category category) {
        serverID = category.getServerID();
        name = category.getName();
        parentID = category.getParentID();
        groupID = category.getGroupID();
        iconID = category.getIconID();
        note = category.getNote();
    }

    public Category(JSONObject json) {
        serverID = json.getIntValue("id");
        // A null name or note becomes an empty string, so a parsed category never holds null text.
        name = json.getString("name") == null ? "" : json.getString("name");
        // A missing pid reads as 0, which makes the category top-level.
        parentID = json.getIntValue("pid");
        // containsKey keeps -1 for a missing gid or avatar, where getIntValue alone would give 0.
        groupID = json.containsKey("gid") ? json.getIntValue("gid") : -1;
        iconID = json.containsKey("avatar") ? json.getIntValue("avatar") : -1;
        note = json.getString("note") == null ? "" : json.getString("note");
    }

    public int getServerID() {
        return serverID;
    }

    public int getId() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentID() {
        return parentID;
    }

    public int getParentId() {
        return parentID;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getIconPath() {
        return classes.utils.PathUtils.getIconPath(iconID);
    }

    /**
     * True when the category has an icon whose file is not on the device yet.
     */
    public boolean hasUndownloadedIcon() {
        // An icon id of 0 or less counts as no icon and returns false without touching the file
        // system.
        return iconID > 0 && !new File(getIconPath()).exists();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Category && ((Category) o).getServerID() == getServerID();
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares only serverID.
        return serverID;
    }

    public static List<Category> parseList(JSONArray array) {
        List<Category> categories = new ArrayList<>();
        // A null array gives an empty list rather than an exception.
        for (int i = 0; array != null && i < array.size(); i++) {
            categories.add(new Category(array.getJSONObject(i)));
        }
        return categories;
    }
}
