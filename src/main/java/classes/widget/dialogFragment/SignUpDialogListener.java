/*
 * Receives the sign-up choice: first option for phone, second for email, third for WeChat.
 */
package classes.widget.dialogFragment;

public abstract interface SignUpDialogListener
{
  public abstract void onFirstOption();

  public abstract void onSecondOption();

  public abstract void onThirdOption();
}
