/*
 * Shows a title-less, animated sign-up chooser from dialog_sign_up. The phone, email and WeChat
 * buttons each dismiss the dialog and then call onFirstOption, onSecondOption or onThirdOption on
 * the listener; cancel only dismisses. The listener is looked up at click time by getListener,
 * with the host activity tried first and the target fragment second.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import com.pridevex.reim.R;

public class SignUpDialogFragment extends BaseDialogFragment
{
  public static SignUpDialogFragment newInstance()
  {
    return new SignUpDialogFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);
    View view = inflater.inflate(R.layout.dialog_sign_up, container);
    ((Button)view.findViewById(R.id.phoneButton)).setOnClickListener(new SignUpDialogFragment$1(this));
    ((Button)view.findViewById(R.id.emailButton)).setOnClickListener(new SignUpDialogFragment$2(this));
    ((Button)view.findViewById(R.id.wechatButton)).setOnClickListener(new SignUpDialogFragment$3(this));
    ((Button)view.findViewById(R.id.cancelButton)).setOnClickListener(new SignUpDialogFragment$4(this));
    return view;
  }

  /**
   * A null activity returns null straight away. A target fragment that is not a
   * SignUpDialogListener makes the cast throw from here.
   */
  final SignUpDialogListener getListener()
  {
    SignUpDialogListener listener;
    try
    {
      listener = (SignUpDialogListener)getActivity();
    }
    catch (Exception e)
    {
      // the host activity is not a listener, so the target fragment is used
      listener = (SignUpDialogListener)getTargetFragment();
    }
    return listener;
  }
}
