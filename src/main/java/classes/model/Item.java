package classes.model;

/**
 * An item made from an imported ride, under the names the Yidao import screen uses.
 */
public class Item extends ExpenseItem2 {

    public Item() {
    }

    public Item(ExpenseItem expense, ExpenseCategory category) {
        super(expense, category);
    }

    public int getCreatedTime() {
        return getCreatedDate();
    }

    public void setOwner(User owner) {
        setCreator(owner);
    }

    public void setUpdatedTime(int updatedTime) {
        setUpdatedAt(updatedTime);
    }

    public void setLocalUpdatedTime(int localUpdatedTime) {
        setLocalUpdatedDate(localUpdatedTime);
    }
}
