package classes.model;

import java.io.Serializable;

/**
 * A taxi ride from an outside service that can be imported as an item. The id is the service's
 * order id; time is epoch seconds.
 */
public class TaxiExpenseItem implements Serializable {

    private String id = "";
    private String start = "";
    private String destination = "";
    private double price = 0;
    private int time = 0;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
