/*
 * Builds a department or team entry from JSON: id, name, amount, and a flag telling a department
 * apart from a team.
 */
package classes.model;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import classes.utils.JsonUtils;

// 部门或班组
public class Department implements Serializable{
    private int id;
    private String name;
    private double amount;
    private boolean isDept;

    public Department(JSONObject jsonObject) {
        // The defaults are assigned before parsing. If a JSONException stops the parse partway,
        // the fields it has not reached keep -1, an empty name, 0 and true.
        id = -1;
        name = "";
        amount = 0;
        isDept = true;

        try {
            this.setId(JsonUtils.getInt(jsonObject, "id", -1));
            // fastjson's getString returns null for a missing key, which replaces the empty-name
            // default.
            this.setName(jsonObject.getString("name"));
            this.setAmount(jsonObject.getDoubleValue("amount"));
            this.setDept(JsonUtils.getBoolean(jsonObject, "is_dept", true));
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isDept() {
        return isDept;
    }

    public void setDept(boolean dept) {
        isDept = dept;
    }
}
