/*
 * Reads only the first element of the data array as a rate result, and lets its status field set
 * the response's success flag. When status is true it keeps iid and rate. Otherwise it sets the
 * message from msg, and itemId and rate stay 0.
 */
package app.exchange;

import app.http.ApiResponse;
import classes.utils.ValidationUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class RateQuote extends ApiResponse {

    private int itemId;
    private double rate;

    public RateQuote(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject rateObj = getDataArray().getJSONObject(0);
            // setSuccess here replaces whatever success value the response had before this hook,
            // so isSuccess below reflects the inner status.
            setSuccess(ValidationUtils.toBoolean(rateObj.getInteger("status")));
            if (isSuccess()) {
                itemId = rateObj.getInteger("iid");
                rate = rateObj.getDouble("rate");
            } else {
                setMessage(rateObj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getItemId() {
        return itemId;
    }

    public double getRate() {
        return rate;
    }
}
