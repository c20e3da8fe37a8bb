package classes.widget.dialogFragment;

/**
 * Actions of the item and report dialogs; an implementor overrides the ones its screen offers.
 */
public interface ItemDialogListener {
  default void onConfirm() {}

  default void onDeleteClick() {}

  default void onBackPressedNoop() {}

  default void showDeleteItemDialog() {}

  default void showDeleteReportDialog() {}
}
