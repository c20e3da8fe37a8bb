package classes.widget.dialogFragment;

/**
 * Actions of the item and report dialogs; an implementor overrides the ones its screen offers.
 * As an OperationCallback, the operation sheet's delete asks for the item delete.
 */
public interface ItemDialogListener extends OperationCallback {
  default void onModify() {}

  default void onDelete() { showDeleteItemDialog(); }

  default void onConfirm() {}

  default void onDeleteClick() {}

  default void onBackPressedNoop() {}

  default void showDeleteItemDialog() {}

  default void showDeleteReportDialog() {}
}
