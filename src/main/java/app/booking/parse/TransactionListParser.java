/*
 * Holds a success flag that starts false and a transaction list that starts empty; the constructor
 * leaves both unchanged whatever its arguments.
 */
package app.booking.parse;

import classes.model.Transaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionListParser {

    private boolean success = false;
    private List<Transaction> transactions = new ArrayList<>();

    public TransactionListParser(Object o, int webType) {

    }

    public boolean isSuccess() {
        return success;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
