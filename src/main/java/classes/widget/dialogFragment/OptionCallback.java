/*
 * Receives the wheel index confirmed in the option picker dialog.
 */
package classes.widget.dialogFragment;

public interface OptionCallback {
  void onOptionSelected(int position);
}
