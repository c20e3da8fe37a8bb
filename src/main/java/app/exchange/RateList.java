/*
 * Turns a response object mapping currency codes to rates into a list of Currency objects, one per
 * key, with the code uppercased.
 */
package app.exchange;

import app.http.ApiResponse;
import classes.model.Currency;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RateList extends ApiResponse {

    private List<Currency> rates;

    public RateList(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        try {
            JSONObject data = getData();
            rates = new ArrayList<>();
            // {"usd": 7.1} gives a Currency with code USD and amount 7.1; the list order follows
            // keySet, and a non-numeric value ends parsing through the catch.
            for (String code : data.keySet()) {
                double rate = data.getDouble(code);
                Currency currency = new Currency();
                currency.setCode(code.toUpperCase());
                currency.setAmount(rate);
                rates.add(currency);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Currency> getRates() {
        return rates;
    }
}
