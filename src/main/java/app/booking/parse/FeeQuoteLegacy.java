/*
 * Parses a fare quote reply string with the same steps as FeeQuote. A missing errno key sets
 * loginRequired. An errno of 0 sets ok, reads a base price from feeInfo.pay_button_title, adds
 * matching promotion amounts, and keeps the city name up to the first s_comma resource string.
 */
package app.booking.parse;

import com.pridevex.reim.R;

import classes.utils.JsonUtils;
import classes.utils.UiUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class FeeQuoteLegacy {
    private boolean ok = false;
    private boolean loginRequired = false;
    private double price = 0.0;
    private String cityName = "";

    public FeeQuoteLegacy(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            if (obj.containsKey("errno")) {
                ok = obj.getInteger("errno") == 0;
                if (ok) {
                    JSONObject feeInfo = obj.getJSONObject("feeInfo");
                    // A missing pay_button_title unboxes null and throws, so the outer catch
                    // resets ok to false and price stays 0.0.
                    price = obj.getJSONObject("feeInfo").getDouble("pay_button_title");
                    // Only entries whose fee_label equals the promotion label resource add to the
                    // price. Any failure in this loop is swallowed: the additions made so far are
                    // kept and parsing continues with the city name.
                    try {
                        JSONArray arr = JsonUtils.getArray(feeInfo, "favour_fee_info_list");
                        for (int i = 0; i < arr.size(); ++i) {
                            JSONObject fee = arr.getJSONObject(i);
                            if (fee.getString("fee_label").equals(UiUtils.getResString(R.string.s_didi_promotion))) {
                                String value = fee.getString("fee_value");
                                price = Double.valueOf(value.substring(1, value.indexOf(UiUtils.getResString(R.string.s_yuan)))) + price;
                            }
                        }
                    } catch (Exception e) {

                    }
                    cityName = obj.getJSONObject("order").getString("cityName");
                    int sepPos = cityName.indexOf(UiUtils.getResString(R.string.s_comma));
                    // Because the check is sepPos > 0, a separator at index 0 leaves the city name
                    // unchanged.
                    if (sepPos > 0) {
                        cityName = cityName.substring(0, sepPos);
                    }
                }
            } else {
                loginRequired = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ok = false;
        }
    }

    public boolean isOk() {
        return ok;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public double getPrice() {
        return price;
    }

    public String getCityName() {
        return cityName;
    }
}
