/*
 * Represents a set of books parsed from JSON, with its id and name. The caller passes a position
 * that parseList gives to every entry in the array alike. Equality compares only the sobId, so the
 * name and position are ignored.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import classes.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SetOfBooks {
    private int sobId = -1;
    private String sobName = "";
    private int position = -1;

    public SetOfBooks() {

    }

    /**
     * sob_id falls back to -1 when absent, and a missing sob_name becomes null. The position comes
     * from the argument, not from the JSON.
     */
    public SetOfBooks(JSONObject jsonObject, int position) {
        try {
            this.setSobId(JsonUtils.getInt(jsonObject, "sob_id", -1));
            this.setSobName(jsonObject.getString("sob_name"));
            this.setPosition(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getSobId() {
        return sobId;
    }

    public void setSobId(int sobId) {
        this.sobId = sobId;
    }

    public String getSobName() {
        return sobName;
    }

    public void setSobName(String sobName) {
        this.sobName = sobName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        // For example, entries with sobId 3 at positions 0 and 1 are equal. Two entries that still
        // have the default id -1 are also equal.
        boolean result = false;
        if (o == null) {
            result = false;
        } else if (o instanceof SetOfBooks) {
            SetOfBooks setOfBooks = (SetOfBooks) o;
            result = setOfBooks.getSobId() == this.getSobId();
        } else {
            result = super.equals(o);
        }
        return result;
    }

    public static List<SetOfBooks> parseList(JSONArray jsonArray, int position) {
        // A null array gives an empty list. Every entry gets the same position. A JSONException
        // ends the loop early, and the subjects-so-far style partial list of sets parsed before it
        // is returned.
        List<SetOfBooks> result = new ArrayList<>();
        if (jsonArray != null) {
            try {
                for (int i = 0; i < jsonArray.size(); i++) {
                    result.add(new SetOfBooks(jsonArray.getJSONObject(i), position));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
