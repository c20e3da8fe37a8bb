/*
 * Receives the image dialog's two choices, looked up by ImageDialogFragment.getListener.
 */
package classes.widget.dialogFragment;

public abstract interface ImageDialogListener
{
  public abstract void onFirstOption();

  public abstract void onSecondOption();
}
