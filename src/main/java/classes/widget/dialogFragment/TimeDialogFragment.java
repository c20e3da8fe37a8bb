/*
 * Shows a title-less dialog with a date picker and a 24-hour time picker, preset from a
 * seconds-since-epoch value carried in the fragment's arguments. onCreateView stores both pickers,
 * attaches the confirm handler TimeDialogFragment$1, then runs initPickers and adjustPickerLayout
 * in that order. The upToDay flag hides the time picker and changes how the date columns are
 * sized. On confirm, $1 reads the pickers back and sends seconds to the listener that getListener
 * finds.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
  /**
   * Package-visible so TimeDialogFragment$1 can read the picked values. Both fields are null until
   * onCreateView runs.
   */
  DatePicker datePicker;
  TimePicker timePicker;
  private boolean upToDay;

  /**
   * The arguments live in a Bundle, so they are restored when the framework recreates the
   * fragment. A time of zero or less means the current time.
   */
  public static TimeDialogFragment newInstance(int time, boolean upToDay)
  {
    TimeDialogFragment fragment = new TimeDialogFragment();
    Bundle args = new Bundle();
    args.putInt("time", time);
    args.putBoolean("upToDay", upToDay);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);
    View view = inflater.inflate(R.layout.dialog_time, container);
    this.datePicker = ((DatePicker)view.findViewById(R.id.datePicker));
    this.timePicker = ((TimePicker)view.findViewById(R.id.timePicker));
    this.timePicker.setIs24HourView(Boolean.valueOf(true));
    ((Button)view.findViewById(R.id.confirmButton)).setOnClickListener(new TimeDialogFragment$1(this));
    // Both steps use the picker fields assigned above, and adjustPickerLayout reads the upToDay
    // value that initPickers sets, so this order is required.
    initPickers();
    adjustPickerLayout();
    return view;
  }

  private void initPickers()
  {
    int time = getArguments().getInt("time");
    this.upToDay = getArguments().getBoolean("upToDay");
    Calendar calendar = Calendar.getInstance();
    // A time of zero or less falls back to now. Otherwise the multiplication by a long avoids int
    // overflow: for example, 1500000000 seconds becomes 1500000000000 ms.
    if (time <= 0)
      calendar.setTimeInMillis(System.currentTimeMillis());
    else
      calendar.setTimeInMillis(time * 1000L);
    this.datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
    if (this.upToDay)
    {
      // date only: the time picker is hidden and set to midnight
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      this.datePicker.setLayoutParams(params);
      this.timePicker.setVisibility(View.GONE);
      this.timePicker.setCurrentHour(Integer.valueOf(0));
      this.timePicker.setCurrentMinute(Integer.valueOf(0));
      return;
    }
    this.timePicker.setCurrentHour(Integer.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
    this.timePicker.setCurrentMinute(Integer.valueOf(calendar.get(Calendar.MINUTE)));
  }

  /**
   * Sizes the NumberPicker columns returned by UiUtils.findNumberPickers. It expects at least
   * three columns for the date picker and two for the time picker; fewer would throw
   * IndexOutOfBoundsException.
   */
  private void adjustPickerLayout()
  {
    int wideWidth = UiUtils.dpToPixel(60.0D);
    int narrowWidth = UiUtils.dpToPixel(40.0D);
    int dateMargin = UiUtils.dpToPixel(15.0D);
    int timeMargin = UiUtils.dpToPixel(5.0D);
    List<NumberPicker> pickers = UiUtils.findNumberPickers(this.datePicker);
    NumberPicker thirdPicker = (NumberPicker)pickers.get(2);
    NumberPicker secondPicker = (NumberPicker)pickers.get(1);
    NumberPicker firstPicker = (NumberPicker)pickers.get(0);
    LinearLayout.LayoutParams params;
    // Date only: the columns keep their sizes and only lose their top and bottom margins. Their
    // params must already be LinearLayout.LayoutParams, or the cast throws.
    if (this.upToDay)
    {
      params = (LinearLayout.LayoutParams)thirdPicker.getLayoutParams();
      params.topMargin = 0;
      params.bottomMargin = 0;
      thirdPicker.setLayoutParams(params);
      params = (LinearLayout.LayoutParams)secondPicker.getLayoutParams();
      params.topMargin = 0;
      params.bottomMargin = 0;
      secondPicker.setLayoutParams(params);
      params = (LinearLayout.LayoutParams)firstPicker.getLayoutParams();
      params.topMargin = 0;
      params.bottomMargin = 0;
      firstPicker.setLayoutParams(params);
      return;
    }
    // Index 2 gets the dpToPixel(60) width and index 1 the dpToPixel(40) width, each with a
    // dpToPixel(15) right margin. Index 0 gets the narrow width and no margin.
    params = new LinearLayout.LayoutParams(wideWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.rightMargin = dateMargin;
    thirdPicker.setLayoutParams(params);
    params = new LinearLayout.LayoutParams(narrowWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.rightMargin = dateMargin;
    secondPicker.setLayoutParams(params);
    params = new LinearLayout.LayoutParams(narrowWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    firstPicker.setLayoutParams(params);
    // The same list is refilled with the time picker's columns, so from here firstPicker means the
    // first time column.
    pickers.clear();
    pickers.addAll(UiUtils.findNumberPickers(this.timePicker));
    firstPicker = (NumberPicker)pickers.get(0);
    params = new LinearLayout.LayoutParams(narrowWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.rightMargin = timeMargin;
    firstPicker.setLayoutParams(params);
    NumberPicker secondTimePicker = (NumberPicker)pickers.get(1);
    params = new LinearLayout.LayoutParams(narrowWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.leftMargin = timeMargin;
    secondTimePicker.setLayoutParams(params);
  }

  /**
   * A null activity returns null, because casting null succeeds. A target fragment that is not a
   * TimeDialogListener makes the cast throw.
   */
  final TimeDialogListener getListener()
  {
    TimeDialogListener listener;
    try
    {
      listener = (TimeDialogListener)getActivity();
    }
    catch (Exception e)
    {
      // the host activity is not a listener, so the target fragment is used
      listener = (TimeDialogListener)getTargetFragment();
    }
    return listener;
  }
}
