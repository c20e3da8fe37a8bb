/*
 * Receives the item type, 0 to 2, picked in ItemTypeDialogFragment.
 */
package classes.widget.dialogFragment;

public interface ItemTypeCallback {
  void onTypeSelected(int type);
}
