/*
 * Turns the fee project objects of a fastjson array into AffordProject values holding id, name and
 * type. parseList builds one per array element, and identity rests on the id alone, so equals and
 * hashCode let lists and sets treat two parses of the same project as one.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A fee-bearing project ("fee_afford" of the profile) that items can be charged to.
 */
public class AffordProject implements Serializable {

    private int id;
    private String name;
    private int type;

    public AffordProject(JSONObject json) {
        // fastjson's getIntValue yields 0 for a missing key, so an object without an id becomes
        // project 0.
        id = json.getIntValue("id");
        name = json.getString("name");
        type = json.getIntValue("type");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AffordProject && ((AffordProject) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static List<AffordProject> parseList(JSONArray array) {
        List<AffordProject> projects = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            projects.add(new AffordProject(array.getJSONObject(i)));
        }
        return projects;
    }
}
