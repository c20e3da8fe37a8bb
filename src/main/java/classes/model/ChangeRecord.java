/*
 * Builds a serializable record of one change from a JSON object: the user found through
 * DataManager by the "manager" id, plus the submit date and the new value as strings.
 */
package classes.model;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import classes.utils.DataManager;

public class ChangeRecord implements Serializable {
    private User manager;
    private String submitDate = "";
    private String newValue = "";

    /**
     * A JSONException stops filling at the failing field and is only printed, so any fields not
     * yet read keep their initial values.
     */
    public ChangeRecord(JSONObject json) {
        try {
            setManager(DataManager.getInstance().getUser(json.getInteger("manager")));
            setSubmitDate(json.getString("submitdt"));
            setNewValue(json.getString("newvalue"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public User getManager() {
        return manager;
    }

    public void setManager(User manager) {
        this.manager = manager;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }
}
