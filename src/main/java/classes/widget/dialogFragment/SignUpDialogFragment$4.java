/*
 * Cancel-button click: it only dismisses the sign-up dialog and calls no listener method.
 */
package classes.widget.dialogFragment;

import android.view.View;

class SignUpDialogFragment$4
  implements View.OnClickListener
{
  final SignUpDialogFragment fragment;

  SignUpDialogFragment$4(SignUpDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.dismiss();
  }
}
