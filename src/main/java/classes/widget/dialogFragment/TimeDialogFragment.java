package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import classes.utils.UiUtils;

import com.pridevex.reim.R;
import java.util.Calendar;
import java.util.List;

public class TimeDialogFragment extends BaseDialogFragment
{
  DatePicker datePicker;
  TimePicker timePicker;
  private boolean upToDay;

  /**
   * time is seconds since the epoch, and 0 or less means now. upToDay limits the dialog to a date.
   */
  public static TimeDialogFragment newInstance(int paramInt, boolean paramBoolean)
  {
    TimeDialogFragment localTimeDialogFragment = new TimeDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("time", paramInt);
    localBundle.putBoolean("upToDay", paramBoolean);
    localTimeDialogFragment.setArguments(localBundle);
    return localTimeDialogFragment;
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    getDialog().requestWindowFeature(1);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);
    View localView = paramLayoutInflater.inflate(R.layout.dialog_time, paramViewGroup);
    this.datePicker = ((DatePicker)localView.findViewById(R.id.datePicker));
    this.timePicker = ((TimePicker)localView.findViewById(R.id.timePicker));
    // The 24-hour view keeps hours 0 to 23, the same range as Calendar.HOUR_OF_DAY.
    this.timePicker.setIs24HourView(Boolean.valueOf(true));
    ((Button)localView.findViewById(R.id.confirmButton)).setOnClickListener(new TimeDialogFragment$1(this));
    // initPickers must run first, because it sets upToDay, which adjustPickerLayout reads.
    initPickers();
    adjustPickerLayout();
    return localView;
  }

  private void initPickers()
  {
    int i = getArguments().getInt("time");
    this.upToDay = getArguments().getBoolean("upToDay");
    Calendar localCalendar = Calendar.getInstance();
    // 1000L widens to long before multiplying: 1,500,000,000 seconds becomes 1,500,000,000,000 ms,
    // beyond int range.
    if (i <= 0)
      localCalendar.setTimeInMillis(System.currentTimeMillis());
    else
      localCalendar.setTimeInMillis(i * 1000L);
    // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. There is no change listener, since the
    // values are read on confirm.
    this.datePicker.init(localCalendar.get(1), localCalendar.get(2), localCalendar.get(5), null);
    if (this.upToDay)
    {
      // date only: the time picker is hidden and set to midnight
      LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
      this.datePicker.setLayoutParams(localLayoutParams);
      this.timePicker.setVisibility(View.GONE);
      this.timePicker.setCurrentHour(Integer.valueOf(0));
      this.timePicker.setCurrentMinute(Integer.valueOf(0));
      return;
    }
    // Fields 11 and 12 are HOUR_OF_DAY and MINUTE.
    this.timePicker.setCurrentHour(Integer.valueOf(localCalendar.get(11)));
    this.timePicker.setCurrentMinute(Integer.valueOf(localCalendar.get(12)));
  }

  /**
   * This needs at least three number pickers in the date picker and two in the time picker, or get
   * fails.
   */
  private void adjustPickerLayout()
  {
    int i = UiUtils.dpToPixel(60.0D);
    int j = UiUtils.dpToPixel(40.0D);
    int k = UiUtils.dpToPixel(15.0D);
    int m = UiUtils.dpToPixel(5.0D);
    List<NumberPicker> localList1 = UiUtils.findNumberPickers(this.datePicker);
    NumberPicker localNumberPicker1 = (NumberPicker)localList1.get(2);
    NumberPicker localNumberPicker2 = (NumberPicker)localList1.get(1);
    NumberPicker localNumberPicker3 = (NumberPicker)localList1.get(0);
    LinearLayout.LayoutParams localLayoutParams;
    // For a date only, widths stay as they are and only vertical margins are zeroed.
    if (this.upToDay)
    {
      localLayoutParams = (LinearLayout.LayoutParams)localNumberPicker1.getLayoutParams();
      localLayoutParams.topMargin = 0;
      localLayoutParams.bottomMargin = 0;
      localNumberPicker1.setLayoutParams(localLayoutParams);
      localLayoutParams = (LinearLayout.LayoutParams)localNumberPicker2.getLayoutParams();
      localLayoutParams.topMargin = 0;
      localLayoutParams.bottomMargin = 0;
      localNumberPicker2.setLayoutParams(localLayoutParams);
      localLayoutParams = (LinearLayout.LayoutParams)localNumberPicker3.getLayoutParams();
      localLayoutParams.topMargin = 0;
      localLayoutParams.bottomMargin = 0;
      localNumberPicker3.setLayoutParams(localLayoutParams);
      return;
    }
    // The picker at index 2 gets 60dp and the other two 40dp. A 15dp right margin follows every
    // one but index 0.
    localLayoutParams = new LinearLayout.LayoutParams(i, -2);
    localLayoutParams.rightMargin = k;
    localNumberPicker1.setLayoutParams(localLayoutParams);
    localLayoutParams = new LinearLayout.LayoutParams(j, -2);
    localLayoutParams.rightMargin = k;
    localNumberPicker2.setLayoutParams(localLayoutParams);
    localLayoutParams = new LinearLayout.LayoutParams(j, -2);
    localNumberPicker3.setLayoutParams(localLayoutParams);
    localList1.clear();
    localList1.addAll(UiUtils.findNumberPickers(this.timePicker));
    localNumberPicker3 = (NumberPicker)localList1.get(0);
    // The two time pickers get 5dp each on their facing sides, a 10dp gap in all.
    localLayoutParams = new LinearLayout.LayoutParams(j, -2);
    localLayoutParams.rightMargin = m;
    localNumberPicker3.setLayoutParams(localLayoutParams);
    NumberPicker localNumberPicker4 = (NumberPicker)localList1.get(1);
    localLayoutParams = new LinearLayout.LayoutParams(j, -2);
    localLayoutParams.leftMargin = m;
    localNumberPicker4.setLayoutParams(localLayoutParams);
  }

  /**
   * This returns null when the activity is null, or when it is no listener and no target fragment
   * is set.
   */
  final TimeDialogListener getListener()
  {
    TimeDialogListener localTimeDialogListener;
    try
    {
      localTimeDialogListener = (TimeDialogListener)getActivity();
    }
    catch (Exception localException)
    {
      // the host activity is not a listener, so the target fragment is used
      localTimeDialogListener = (TimeDialogListener)getTargetFragment();
    }
    return localTimeDialogListener;
  }
}
