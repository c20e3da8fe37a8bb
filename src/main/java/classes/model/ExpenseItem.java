package classes.model;

/**
 * A taxi ride under the name the Yidao import screen uses.
 */
public class ExpenseItem extends Expense {

    public String getID() {
        return getId();
    }
}
