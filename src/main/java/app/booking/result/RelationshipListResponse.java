/*
 * Turns the orders array of a successful reply into ExpenseItems filed under import type 4, with
 * the same field mapping as RideReply.ride.
 */
package app.booking.result;

import app.http.ApiResponse;

import classes.model.ExpenseItem;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound Yidao account's rides (import type 4).
 */
public class RelationshipListResponse extends ApiResponse {

    private List<ExpenseItem> expenses;

    public RelationshipListResponse(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        expenses = new ArrayList<>();
        JSONArray orders = getData().getJSONArray("orders");
        for (int i = 0; i < orders.size(); i++) {
            expenses.add(RideReply.ride(new ExpenseItem(), orders.getJSONObject(i), 4));
        }
    }

    /**
     * Returns null unless onSuccess has run, since the list is only created there.
     */
    public List<ExpenseItem> getExpenses() {
        return expenses;
    }
}
