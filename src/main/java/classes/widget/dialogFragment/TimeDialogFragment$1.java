/*
 * Confirm handler that closes the time dialog, turns the picker values into whole seconds since
 * the epoch in the device time zone, and passes them to onTimeSet.
 */
package classes.widget.dialogFragment;

import android.view.View;

import java.util.GregorianCalendar;

class TimeDialogFragment$1
  implements View.OnClickListener
{
  final TimeDialogFragment fragment;

  TimeDialogFragment$1(TimeDialogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.dismiss();
    // picked date and time as seconds since the epoch
    int time = (int)(new GregorianCalendar(this.fragment.datePicker.getYear(), this.fragment.datePicker.getMonth(), this.fragment.datePicker.getDayOfMonth(), this.fragment.timePicker.getCurrentHour().intValue(), this.fragment.timePicker.getCurrentMinute().intValue()).getTimeInMillis() / 1000L);
    // DatePicker months are zero-based, like GregorianCalendar's, so no month offset is needed.
    // The value always has its seconds field at zero.
    this.fragment.getListener().onTimeSet(time);
  }
}
