/*
 * Receives the bank province and city picked in BankLocationDialogFragment.
 */
package classes.widget.dialogFragment;

import classes.model.BankLocation;

public interface LocationSelectListener {
  void onLocationSelected(BankLocation location, String city);
}
