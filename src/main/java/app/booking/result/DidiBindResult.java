package app.booking.result;

import app.booking.parse.OrderListPage;

import classes.model.DidiExpense;

import java.util.List;

/**
 * Reply of the server to a Didi binding: the bound account's first page of orders, read as
 * OrderListPage reads it.
 */
public class DidiBindResult extends OrderListPage {

    public DidiBindResult(Object json) {
        super(json);
    }

    public List<DidiExpense> getExpenses() {
        return getOrders();
    }
}
