package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class FindPasswordDialogFragment extends BaseDialogFragment
{
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Feature 1 is FEATURE_NO_TITLE, requested before any content is set.
    getDialog().requestWindowFeature(1);
    getDialog().getWindow().setWindowAnimations(2131231061);
    View localView = paramLayoutInflater.inflate(2130903147, paramViewGroup);
    ((Button)localView.findViewById(2131558728)).setOnClickListener(new FindPasswordDialogFragment$1(this));
    ((Button)localView.findViewById(2131558729)).setOnClickListener(new FindPasswordDialogFragment$2(this));
    ((Button)localView.findViewById(2131558730)).setOnClickListener(new FindPasswordDialogFragment$3(this));
    return localView;
  }

  /**
   * This returns null when the activity is null, or when it is no listener and no target fragment
   * is set. A non-listener target throws ClassCastException.
   */
  final FindPasswordDialogListener getListener()
  {
    FindPasswordDialogListener localFindPasswordDialogListener;
    try
    {
      localFindPasswordDialogListener = (FindPasswordDialogListener)getActivity();
    }
    catch (Exception localException)
    {
      // the host activity is not a listener, so the target fragment is used
      localFindPasswordDialogListener = (FindPasswordDialogListener)getTargetFragment();
    }
    return localFindPasswordDialogListener;
  }
}
