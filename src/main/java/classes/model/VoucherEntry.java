/*
 * Reads one voucher entry from JSON: its id, its amount and a list of integer item indexes.
 */
package classes.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import classes.utils.JsonUtils;

import java.util.ArrayList;

// 凭证分录
public class VoucherEntry {
    // 分录ID
    private int id;
    // 分录金额
    private double amount;
    // 分录索引
    private ArrayList<Integer> items;

    public VoucherEntry(JSONObject jsonObject) {

        // The defaults, including an empty items list, are set before parsing. This way getItems
        // never returns null, and a parse stopped by a JSONException leaves the list empty or only
        // partly filled.
        id = -1;
        amount = 0;
        items = new ArrayList<>();

        try {
            this.setId(JsonUtils.getInt(jsonObject, "id", -1));
            this.setAmount(jsonObject.getDoubleValue("amount"));
            JSONArray jsonArray = JsonUtils.getArray(jsonObject, "items");
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each array element is read with fastjson's getIntValue and added in the order it
                // appears in the array.
                this.items.add(jsonArray.getIntValue(i));
            }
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns the internal list itself, so changes made by callers show up in this entry.
     */
    public ArrayList<Integer> getItems() {
        return items;
    }
}
