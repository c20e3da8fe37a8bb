package app.booking.result;

import classes.model.Expense;

import com.alibaba.fastjson.JSONObject;

/**
 * The Shenzhou ride the server made an item of.
 */
public abstract class ImportShenzhouExpenseResponse extends RideReply {

    protected void succeed(JSONObject data) {
        onSucceed(ride(new Expense(), data.getJSONObject("expense"), 5));
    }

    public abstract void onSucceed(Expense expense);
}
