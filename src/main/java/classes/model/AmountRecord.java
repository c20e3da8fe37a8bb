/*
 * Reads one amount entry, its id and amount, from a JSON object.
 */
package classes.model;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import classes.utils.JsonUtils;

public class AmountRecord {
    // 分录ID
    private int id = -1;
    // 标签
    private String label;
    // 分录金额
    private double amount;

    public AmountRecord(JSONObject jsonObject) {
        label = "";
        // The label is set to an empty string and is not taken from the JSON.
        amount = 0;

        try {
            // A missing id falls back to the -1 default passed here. fastjson's getDoubleValue
            // gives 0 when "amount" is absent.
            this.setId(JsonUtils.getInt(jsonObject, "id", -1));
            this.setAmount(jsonObject.getDoubleValue("amount"));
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
}
