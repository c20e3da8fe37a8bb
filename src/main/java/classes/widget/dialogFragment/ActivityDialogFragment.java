/*
 * Shows this dialog through the given activity's support fragment manager, under the fragment's
 * current tag.
 */
package classes.widget.dialogFragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class ActivityDialogFragment extends DialogFragment
{
  public void show(FragmentActivity activity)
  {
    show(activity.getSupportFragmentManager(), getTag());
  }
}
