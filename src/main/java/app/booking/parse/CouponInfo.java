/*
 * Parses a coupon reply string. A reply with no "errno" key means the caller must log in. An errno
 * of 0 means success, with an amount and a shortened city name.
 */
package app.booking.parse;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CouponInfo {
    private boolean ok = false;
    private boolean loginRequired = false;
    private double amount = 0.0;
    private String cityName = "";

    public CouponInfo(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            if (obj.containsKey("errno")) {
                ok = obj.getInteger("errno") == 0;
                if (ok) {
                    // cost is divided by 100, so 1250 becomes 12.5. A missing cost throws, and the
                    // catch resets ok to false.
                    amount = obj.getJSONObject("coupon").getDouble("cost") / 100.0;
                    cityName = obj.getJSONObject("base").getString("city_name");
                    int sepPos = cityName.indexOf(UiUtils.getResString(R.string.s_comma));
                    // The name is cut only when the s_comma resource string appears after the
                    // first character, keeping the text before it. A separator at index 0 leaves
                    // the name whole.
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

    public double getAmount() {
        return amount;
    }

    public String getCityName() {
        return cityName;
    }
}
