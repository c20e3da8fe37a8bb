/*
 * Receives the confirmed date and time as seconds since the epoch, after the dialog closes.
 */
package classes.widget.dialogFragment;

public abstract interface TimeDialogListener
{
  public abstract void onTimeSet(int time);
}
