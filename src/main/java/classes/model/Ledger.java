/*
 * Represents a ledger parsed from JSON, with an id, a group id, a name and two time fields, each
 * defaulting to -1. parseList turns a JSON array into a list of ledgers, and equality compares
 * ids.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import classes.utils.JsonUtils;

public class Ledger implements Serializable {
    private int id = -1;
    private int gid = -1;
    private String name = "";
    private int lastDt = -1;
    private int lastSync = -1;

    public Ledger() {

    }

    /**
     * Missing numeric keys fall back to the -1 defaults. A missing name becomes null through
     * fastjson's getString. A JSONException is logged and leaves the fields not yet reached at
     * their defaults.
     */
    public Ledger(JSONObject jsonObject) {
        try {
            this.setId(JsonUtils.getInt(jsonObject, "id", -1));
            this.setName(jsonObject.getString("name"));
            this.setGid(JsonUtils.getInt(jsonObject, "gid", -1));
            this.setLastSync(JsonUtils.getInt(jsonObject, "lastdt", -1));
            this.setLastDt(JsonUtils.getInt(jsonObject, "lastdt", -1));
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

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLastDt() {
        return lastDt;
    }

    public void setLastDt(int lastDt) {
        this.lastDt = lastDt;
    }

    public int getLastSync() {
        return lastSync;
    }

    public void setLastSync(int lastSync) {
        this.lastSync = lastSync;
    }

    @Override
    public boolean equals(Object o) {
        // Only the ids are compared. For example, two ledgers built with the no-argument
        // constructor both have id -1 and are therefore equal.
        boolean result = false;
        if (o == null) {
            result = false;
        } else if (o instanceof Ledger) {
            result = ((Ledger) o).getId() == this.getId();
        } else {
            result = super.equals(o);
        }
        return result;
    }

    public static List<Ledger> parseList(JSONArray jsonArray) {
        // A null array gives an empty list. If a JSONException escapes, the loop ends and the
        // ledgers parsed so far are returned.
        List<Ledger> result = new ArrayList<>();
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.size(); i++) {
                    result.add(new Ledger(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
