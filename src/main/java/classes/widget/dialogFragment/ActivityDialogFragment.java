package classes.widget.dialogFragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class ActivityDialogFragment extends DialogFragment
{
  public void show(FragmentActivity paramFragmentActivity)
  {
    // A fragment not yet added has a null tag, so it shows untagged.
    show(paramFragmentActivity.getSupportFragmentManager(), getTag());
  }
}
