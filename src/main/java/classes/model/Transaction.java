/*
 * Carries one transaction record read from a fastjson object, exposing it through getters only,
 * and equality goes by name alone. isValidKind accepts only kinds 0 and 1.
 */
package classes.model;

import java.io.Serializable;

public class Transaction implements Serializable {

    private String name;

    private int kind;

    private double amount;

    private String reference;

    private String note;

    private String memo;

    private boolean settled;

    public Transaction() {
        this.name = "";
        this.kind = -1;
        this.amount = 0;
        this.reference = "";
        this.note = "";
        this.memo = "";
        this.settled = false;
    }

    /**
     * An order as the order service sends it: fields under their own names ("kind" is the time,
     * in seconds).
     */
    public Transaction(com.alibaba.fastjson.JSONObject json) {
        // The defaults are set first, but fastjson's getString returns null for a missing key and
        // replaces the empty-string default, while getIntValue and getDoubleValue give 0.
        this();
        name = json.getString("name");
        // A missing "kind" gives 0 rather than the -1 default, and 0 passes isValidKind.
        kind = json.getIntValue("kind");
        amount = json.getDoubleValue("amount");
        reference = json.getString("reference");
        note = json.getString("note");
        memo = json.getString("memo");
    }

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public double getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }

    public String getNote() {
        return note;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The JSON constructor does not read this field, so it keeps false.
     */
    public boolean isSettled() {
        return settled;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else if (o instanceof Transaction) {
            return ((Transaction) o).getName().equals(getName());
        } else {
            return super.equals(o);
        }
    }

    public static boolean isValidKind(int kind) {
        // Only 0 and 1 pass, and the default -1 does not.
        return kind == 0 || kind == 1;
    }

}
