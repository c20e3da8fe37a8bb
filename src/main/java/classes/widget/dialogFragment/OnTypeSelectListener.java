/*
 * Receives the wheel index confirmed in BankTypeDialogFragment's type picker.
 */
package classes.widget.dialogFragment;

public interface OnTypeSelectListener {
  void onTypeSelected(int type);
}
