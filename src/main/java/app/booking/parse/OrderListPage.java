/*
 * Reads one page of orders from the response's data object: a flag saying whether another page
 * follows, and the visible entries of the "data" array.
 */
package app.booking.parse;

import classes.model.DidiExpense;

import classes.utils.ValidationUtils;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OrderListPage extends ApiResponse {

    private List<DidiExpense> orders;
    private boolean hasMore;

    public OrderListPage(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject root = getData();
            hasMore = !ValidationUtils.isZero(root.getInteger("havenext"));
            JSONArray arr = root.getJSONArray("data");
            this.orders = new ArrayList<>();
            for (int i = 0; i < arr.size(); ++i) {
                DidiExpense e = new DidiExpense(arr.getJSONObject(i));
                // Hidden entries are dropped, so a page can hold fewer orders than the server
                // sent, or none at all while hasMore is still true.
                if (!e.isHidden()) {
                    orders.add(e);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<DidiExpense> getOrders() {
        return orders;
    }

    public boolean hasMore() {
        return hasMore;
    }
}
