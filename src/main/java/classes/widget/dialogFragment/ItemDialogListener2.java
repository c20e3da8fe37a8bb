package classes.widget.dialogFragment;

/**
 * Export actions and report count changes; an implementor overrides the ones its screen offers.
 */
public interface ItemDialogListener2 {
  default void onExportReport() {}

  default void onExportClick() {}

  default void onReportCountChanged() {}
}
