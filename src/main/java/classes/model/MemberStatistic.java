/*
 * Holds one member's totals parsed from a server object: user id, amount and report count. They
 * are read-only after construction, and a missing key reads as 0.
 */
package classes.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * Amount and report count of one member.
 */
public class MemberStatistic implements Serializable {

    private int userID;
    private double amount;
    private int reportCount;

    public MemberStatistic(JSONObject json) {
        userID = json.getIntValue("uid");
        amount = json.getDoubleValue("amount");
        reportCount = json.getIntValue("count");
    }

    public int getUserID() {
        return userID;
    }

    public double getAmount() {
        return amount;
    }

    public int getReportCount() {
        return reportCount;
    }
}
