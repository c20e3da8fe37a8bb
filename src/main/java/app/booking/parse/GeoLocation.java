/*
 * Reads a geocoding reply string: status 0 marks success and supplies the lat and lng of
 * result.location, which otherwise stay 0.0.
 */
package app.booking.parse;

import classes.utils.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class GeoLocation {
    private boolean success;
    private double lat;
    private double lng;

    public GeoLocation(Object json) {
        try {
            JSONObject obj = JSON.parseObject((String) json);
            success = JsonUtils.getInt(obj, "status", -1) == 0;
            if (success) {
                JSONObject location = obj.getJSONObject("result").getJSONObject("location");
                lat = location.getDouble("lat");
                // If lat is read but lng is missing, unboxing throws and success turns false, yet
                // lat keeps the value already read.
                lng = location.getDouble("lng");
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
