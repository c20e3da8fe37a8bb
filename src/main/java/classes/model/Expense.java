package classes.model;

/**
 * A ride of a taxi service with its order number and the import source type.
 */
public class Expense extends TaxiExpenseItem {

    private int orderId = -1;
    private int sourceType = 0;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
