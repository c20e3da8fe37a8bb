/*
 * Receives the province and city confirmed in the location picker dialog.
 */
package classes.widget.dialogFragment;

import classes.model.Region;

public interface LocationCallback {
  void onLocationSelected(Region province, String city);
}
