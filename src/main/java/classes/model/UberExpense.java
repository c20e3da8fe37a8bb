package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An Uber trip of the history list. Start and destination are filled in later from the trip's
 * coordinates (getAddress gives them as "latitude,longitude"); time is epoch seconds.
 */
public class UberExpense implements Serializable {

    private String id;
    private String status;
    private int time;
    private double price;
    private String start = "";
    private String destination = "";
    private String startPoint;
    private String endPoint;
    private String description = "";

    public UberExpense(JSONObject json) {
        id = json.getString("request_id");
        status = json.getString("status");
        time = json.getIntValue("start_time");
        price = json.getDoubleValue("price");
        startPoint = point(json.getJSONObject("start_location"));
        endPoint = point(json.getJSONObject("end_location"));
    }

    private static String point(JSONObject location) {
        return location == null ? null : location.getString("latitude") + "," + location.getString("longitude");
    }

    public String getId() {
        return id;
    }

    /**
     * A completed trip with a price.
     */
    public boolean isValid() {
        return "completed".equals(status) && price > 0;
    }

    public int getTime() {
        return time;
    }

    public double getPrice() {
        return price;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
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
