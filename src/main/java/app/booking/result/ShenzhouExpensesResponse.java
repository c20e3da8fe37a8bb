/*
 * Reads a successful reply's orders array into Expenses of import type 5 and passes them to the
 * subclass in one call.
 */
package app.booking.result;

import classes.model.Expense;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of Shenzhou rides (import type 5).
 */
public abstract class ShenzhouExpensesResponse extends RideReply {

    /**
     * The whole list is built before onSucceed runs once, and RideReply calls this on the main
     * thread.
     */
    protected void succeed(JSONObject data) {
        List<Expense> expenses = new ArrayList<>();
        // An empty orders array gives onSucceed an empty list.
        JSONArray orders = data.getJSONArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            expenses.add(ride(new Expense(), orders.getJSONObject(i), 5));
        }
        onSucceed(expenses);
    }

    public abstract void onSucceed(List<Expense> expenses);
}
