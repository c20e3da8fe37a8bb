package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An Uber trip of the history list. Start and destination are filled in later from the trip's
 * coordinates (getAddress gives them as "latitude,longitude"); time is epoch seconds.
 */
public class UberExpense extends TaxiExpenseItem {

    private String status;
    private String startPoint;
    private String endPoint;
    private String description = "";

    public UberExpense(JSONObject json) {
        setId(json.getString("request_id"));
        status = json.getString("status");
        setTime(json.getIntValue("start_time"));
        setPrice(json.getDoubleValue("price"));
        startPoint = point(json.getJSONObject("start_location"));
        endPoint = point(json.getJSONObject("end_location"));
    }

    private static String point(JSONObject location) {
        return location == null ? null : location.getString("latitude") + "," + location.getString("longitude");
    }

    /**
     * A completed trip with a price.
     */
    public boolean isValid() {
        return "completed".equals(status) && getPrice() > 0;
    }

    /**
     * The trip's start and end coordinates that are known.
     */
    public List<String> getAddress() {
        List<String> points = new ArrayList<>();
        if (startPoint != null) {
            points.add(startPoint);
        }
        if (endPoint != null) {
            points.add(endPoint);
        }
        return points;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
