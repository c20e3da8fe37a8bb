/*
 * Parses an order-service reply string into one Transaction per element of its Orders array and
 * records whether parsing succeeded, so callers check isOk before using getItems.
 */
package app.booking.parse;

import classes.model.Transaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An order list of the given type as the order service sends it: {"ErrorCode":0,"Orders":[...]}.
 */
public class EmptyItemsHolder {

    private boolean ok = false;
    private List<Transaction> items = new ArrayList<>();

    public EmptyItemsHolder(Object json, int type) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            JSONArray arr = obj.getJSONArray("Orders");
            // ok needs both ErrorCode 0 and an Orders array, and the loop tests ok first, so
            // {"ErrorCode":3} or a missing array leaves items empty.
            ok = obj.getIntValue("ErrorCode") == 0 && arr != null;
            for (int i = 0; ok && i < arr.size(); i++) {
                items.add(new Transaction(arr.getJSONObject(i)));
            }
        } catch (Exception e) {
            // Any failure clears ok, including a json that is not a String; Transactions added
            // before the failure stay in items.
            ok = false;
            e.printStackTrace();
        }
    }

    public boolean isOk() {
        return ok;
    }

    public List<Transaction> getItems() {
        return items;
    }
}
