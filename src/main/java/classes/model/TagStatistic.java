/*
 * Holds one tag's total amount and report count, read from a JSON object's id, amount and count
 * keys. A missing key reads as zero through fastjson's value getters.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Amount and report count of one tag.
 */
public class TagStatistic implements Serializable {

    private int tagID;
    private double amount;
    private int reportCount;

    public TagStatistic(JSONObject json) {
        tagID = json.getIntValue("id");
        amount = json.getDoubleValue("amount");
        reportCount = json.getIntValue("count");
    }

    public int getTagID() {
        return tagID;
    }

    public double getAmount() {
        return amount;
    }

    public int getReportCount() {
        return reportCount;
    }
}
