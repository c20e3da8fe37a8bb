/*
 * Builds a title-less, animated share dialog from dialog_share. Tapping the session layout or the
 * moments layout dismisses the dialog and then calls onFirstOption or onSecondOption on the
 * listener; the cancel text only dismisses. getListener picks the host activity when it implements
 * ShareDialogListener and otherwise the target fragment, so the caller must make one of them a
 * listener.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pridevex.reim.R;

public class ShareDialogFragment extends BaseDialogFragment
{
  public static ShareDialogFragment newInstance()
  {
    return new ShareDialogFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);
    View view = inflater.inflate(R.layout.dialog_share, container);
    ((LinearLayout)view.findViewById(R.id.sessionLayout)).setOnClickListener(new ShareDialogFragment$1(this));
    ((LinearLayout)view.findViewById(R.id.momentsLayout)).setOnClickListener(new ShareDialogFragment$2(this));
    ((TextView)view.findViewById(R.id.cancelTextView)).setOnClickListener(new ShareDialogFragment$3(this));
    return view;
  }

  /**
   * Called by the click handlers right after dismiss(). A null activity yields null without the
   * target fragment being tried, and a non-listener target fragment makes the cast throw.
   */
  final ShareDialogListener getListener()
  {
    ShareDialogListener listener;
    try
    {
      listener = (ShareDialogListener)getActivity();
    }
    catch (Exception e)
    {
      // the host activity is not a listener, so the target fragment is used
      listener = (ShareDialogListener)getTargetFragment();
    }
    return listener;
  }
}
