/*
 * Receives the filter dialog's complete sort, filter and category selection state.
 */
package classes.widget.dialogFragment;

public interface ItemFilterCallback {
  void onFilterChanged(int sortType, boolean sortReverse, int filterType, int filterStatus, boolean[] categoryCheck);
}
