package app.booking.result;

import app.http.ApiResponse;

import classes.model.DidiExpense;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the server to a Didi binding: the bound account's orders, as in OrderListPage.
 */
public class DidiBindResult extends ApiResponse {

    private List<DidiExpense> expenses;

    public DidiBindResult(Object json) {
        super(json);
    }

    @Override
    protected void onSuccess() {
        expenses = new ArrayList<>();
        JSONArray arr = getData().getJSONArray("data");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            DidiExpense e = new DidiExpense(arr.getJSONObject(i));
            if (!e.isHidden()) {
                expenses.add(e);
            }
        }
    }

    public List<DidiExpense> getExpenses() {
        return expenses;
    }
}
