/*
 * Holds one category's spending for a chart. Parsing fills only the id and amount, and the caller
 * sets the name, icon and slice colour afterwards.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Amount spent in one category, with the colour of its pie slice.
 */
public class CategoryStatistic implements Serializable {

    private int categoryID = -1;
    private String name = "";
    private int iconID = -1;
    private double amount = 0;
    private int color = 0;

    public CategoryStatistic() {
    }

    public CategoryStatistic(JSONObject json) {
        // A missing id or amount reads as 0 under getIntValue and getDoubleValue, not as the -1
        // field default.
        categoryID = json.getIntValue("id");
        amount = json.getDoubleValue("amount");
    }

    public int getCategoryID() {
        return categoryID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
