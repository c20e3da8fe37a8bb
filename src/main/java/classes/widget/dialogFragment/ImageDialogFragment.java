package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class ImageDialogFragment extends BaseDialogFragment
{
  public static ImageDialogFragment newInstance()
  {
    return new ImageDialogFragment();
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Feature 1 is FEATURE_NO_TITLE, requested before any content is set.
    getDialog().requestWindowFeature(1);
    getDialog().getWindow().setWindowAnimations(2131231061);
    View localView = paramLayoutInflater.inflate(2130903148, paramViewGroup);
    ((Button)localView.findViewById(2131558731)).setOnClickListener(new ImageDialogFragment$1(this));
    ((Button)localView.findViewById(2131558732)).setOnClickListener(new ImageDialogFragment$2(this));
    ((Button)localView.findViewById(2131558730)).setOnClickListener(new ImageDialogFragment$3(this));
    return localView;
  }

  /**
   * This returns null when the activity is null, or when it is no listener and no target fragment
   * is set. A non-listener target throws ClassCastException.
   */
  final ImageDialogListener getListener()
  {
    ImageDialogListener localImageDialogListener;
    try
    {
      localImageDialogListener = (ImageDialogListener)getActivity();
    }
    catch (Exception localException)
    {
      // the host activity is not a listener, so the target fragment is used
      localImageDialogListener = (ImageDialogListener)getTargetFragment();
    }
    return localImageDialogListener;
  }
}
