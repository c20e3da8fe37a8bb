/*
 * Reads a geocoding reply string: a "status" of 0 marks success, and the city is taken from
 * result.addressComponent.city.
 */
package app.booking.parse;

import classes.utils.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CityResult {

    private boolean success;
    private String city;

    public CityResult(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            success = JsonUtils.getInt(obj, "status", -1) == 0;
            if (success) {
                // If any step in this chain is missing, the call throws, success is reset to false
                // and city stays null.
                city = obj.getJSONObject("result").getJSONObject("addressComponent").getString("city");
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCity() {
        return city;
    }
}
