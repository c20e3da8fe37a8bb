/*
 * Phone-button click: dismisses the sign-up dialog, then calls onFirstOption on the listener that
 * getListener returns.
 */
package classes.widget.dialogFragment;

import android.view.View;

class SignUpDialogFragment$1
  implements View.OnClickListener
{
  final SignUpDialogFragment fragment;

  SignUpDialogFragment$1(SignUpDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.dismiss();
    this.fragment.getListener().onFirstOption();
  }
}
