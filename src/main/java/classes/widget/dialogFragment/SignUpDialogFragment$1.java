package classes.widget.dialogFragment;

import android.view.View;

class SignUpDialogFragment$1
  implements View.OnClickListener
{
  final SignUpDialogFragment fragment;

  SignUpDialogFragment$1(SignUpDialogFragment paramSignUpDialogFragment)
  {
    this.fragment = paramSignUpDialogFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    this.fragment.dismiss();
    // The dialog is dismissed first, then the listener hears the first option.
    this.fragment.getListener().onFirstOption();
  }
}
