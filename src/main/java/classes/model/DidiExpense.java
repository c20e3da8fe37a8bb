/*
 * Holds one ride order read from the order list of a ride service: the order id, city, start and
 * destination names, departure time text, total price and a hidden flag. Only the city name and
 * the amount can change after parsing.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * A Didi ride from the order list. The time is the text Didi sends; a hidden order is one the
 * user removed at Didi.
 */
public class DidiExpense implements Serializable {

    private String id;
    private String cityName;
    private String start;
    private String destination;
    private String time;
    private double amount;
    private boolean hidden;

    public DidiExpense(JSONObject json) {
        // The order id stays a string and is null when the key is missing, since getString applies
        // no default.
        id = json.getString("orderid");
        cityName = json.getString("city_name");
        start = json.getString("from_name");
        destination = json.getString("to_name");
        time = json.getString("departure_time");
        amount = json.getDoubleValue("total_price");
        // Hidden only for a positive value; a missing key or 0 means the order is shown.
        hidden = json.getIntValue("hidden") > 0;
    }

    public String getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStart() {
        return start;
    }

    public String getDestination() {
        return destination;
    }

    public String getTime() {
        return time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isHidden() {
        return hidden;
    }
}
