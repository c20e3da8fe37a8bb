/*
 * Receives the modify or delete choice from the operation dialog.
 */
package classes.widget.dialogFragment;

public interface OperationCallback {
  void onModify();
  void onDelete();
}
