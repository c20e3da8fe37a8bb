package classes.model;

import java.util.List;

/**
 * The category imported rides are filed under, with the import type it is used for.
 */
public class ExpenseCategory extends Category {

    private int type;

    public ExpenseCategory() {
    }

    public ExpenseCategory(Category category, int type) {
        super(category);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The category for the import type; a null category gives an empty one.
     */
    public static ExpenseCategory create(Category category, int type) {
        return category == null ? new ExpenseCategory(new Category(), type) : new ExpenseCategory(category, type);
    }

    /**
     * The first entry kept for the type; otherwise the first category taken for it, or an empty
     * one when there is none.
     */
    public static ExpenseCategory findByType(List<? extends Category> categories, int type) {
        for (Category category : categories) {
            if (category instanceof ExpenseCategory && ((ExpenseCategory) category).getType() == type) {
                return (ExpenseCategory) category;
            }
        }
        return create(categories.isEmpty() ? null : categories.get(0), type);
    }
}
