/*
 * Receives the sort option, its direction and the category flags chosen in the filter sheet.
 */
package classes.widget.dialogFragment;

public interface PickItemsFilterCallback {

    void onSortChanged(int sortType, boolean sortReverse, boolean[] categoryChecked);
}
