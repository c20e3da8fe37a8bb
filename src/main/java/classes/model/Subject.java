/*
 * Represents an expense subject with a category id and a parent id, both supplied by the caller
 * rather than read from the JSON. Static helpers build lists from a JSON array and convert between
 * subjects and a "|"-separated string of names. joinNames prefixes each name with its category and
 * parent names, looked up through DataManager.
 */
package classes.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import classes.utils.DataManager;
import classes.utils.JsonUtils;

public class Subject implements Serializable {
    private int id = -1;
    private int parentId = -1;
    private int categoryId = -1;
    private String name = "";

    public Subject() {

    }

    /**
     * Only id and name are read from the JSON. The category and parent come from the arguments, so
     * one parseList call gives every subject the same pair.
     */
    public Subject(JSONObject jsonObject, int categoryId, int parentId) {
        try {
            this.setId(JsonUtils.getInt(jsonObject, "id", -1));
            this.setName(JsonUtils.getString(jsonObject, "name", ""));
            this.setCategoryId(categoryId);
            this.setParentId(parentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Subjects are compared by id only. Two subjects with the same name and different ids are
        // not equal.
        boolean result = false;
        if (o == null) {
            result = false;
        } else if (o instanceof Subject) {
            result = ((Subject) o).getId() == this.getId();
        } else {
            result = super.equals(o);
        }
        return result;
    }

    public static List<Subject> parseList(JSONArray jsonArray, int categoryId, int parentId) {
        // A null array gives an empty list. A JSONException ends the loop early, and the subjects
        // parsed so far are returned.
        List<Subject> result = new ArrayList<>();
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.size(); i++) {
                    result.add(new Subject(jsonArray.getJSONObject(i), categoryId, parentId));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static List<Subject> parseNames(String names) {
        List<Subject> result = new ArrayList<>();
        // Adding a trailing "|" makes sure the last name is followed by a separator. Example:
        // "a||b" becomes "a||b|". The loop then yields "a", skips the empty piece, yields "b", and
        // ends once the rest is empty, giving [a, b]. An empty input gives an empty list, and a
        // null input becomes "null|", giving one subject named "null".
        names += "|";
        int pos = names.indexOf("|");

        while (pos >= 0 ) {
            String name = names.substring(0, pos);

            if (!name.isEmpty()) {
                Subject subject = new Subject();
                subject.setName(name);
                result.add(subject);
            }

            if (names.length() >= pos + 1) {
                names = names.substring(pos + 1);
                pos = names.indexOf("|");
            } else {
                pos = -1;
            }
        }

        return result;
    }

    public static String joinNames(List<Subject> subjects) {
        // Each name is built as category-parent-name. The category is added only when its id is
        // positive and its project type is 1, and the parent only when its id is positive and it
        // is found. For example, category "Travel", parent "Transport" and "Taxi" give
        // "Travel-Transport-Taxi". Entries are joined with "|", and an empty list gives "".
        DataManager dm = DataManager.getInstance();
        List<String> names = new ArrayList<>();

        for (Subject subject : subjects) {
            String name = "";
            if (subject.getCategoryId() > 0) {
                AffordProject affordProject = dm.getAffordProject(subject.getCategoryId());
                if (affordProject != null && affordProject.getType() == 1) {
                    name += affordProject.getName() + "-";
                }
            }
            if (subject.getParentId() > 0) {
                Subject parent = dm.getSubject(subject.getParentId());
                if (parent != null) {
                    name += parent.getName() + "-";
                }
            }
            name += subject.getName();
            names.add(name);
        }
        return TextUtils.join("|", names);
    }
}
