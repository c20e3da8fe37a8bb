/*
 * Reads an order id from the response object, parsing its string form into an int stored through
 * setOrderId.
 */
package app.exchange;

import app.http.ApiResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class OrderIdHolder extends ApiResponse {

    private int orderId;

    public OrderIdHolder(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            // The id is sent as a string, so "17" becomes 17.
            setOrderId(Integer.valueOf(data.getString("id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
