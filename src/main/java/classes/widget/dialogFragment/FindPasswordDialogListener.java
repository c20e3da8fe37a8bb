/*
 * Receives the find-password dialog's two choices as a first and a second option.
 */
package classes.widget.dialogFragment;

public abstract interface FindPasswordDialogListener
{
  public abstract void onFirstOption();

  public abstract void onSecondOption();
}
