/*
 * Wheel picker over a list of strings. It shows the options passed to newInstance and starts at
 * the given index. On confirm it reports the wheel's current position to OptionCallback and
 * dismisses.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import classes.widget.wheelview.WheelView;
import classes.widget.wheelview.adapters.ArrayWheelAdapter;

import com.pridevex.reim.R;
import java.util.ArrayList;

public class OptionDialogFragment extends BaseDialogFragment {
  public static OptionDialogFragment newInstance(ArrayList<String> options, int index) {
    OptionDialogFragment fragment = new OptionDialogFragment();
    Bundle args = new Bundle();
    args.putStringArrayList("options", options);
    args.putInt("index", index);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);

    View v = inflater.inflate(R.layout.dialog_option, container);

    ArrayList<String> options = getArguments().getStringArrayList("options");
    // Missing options become an empty list, so the adapter still gets an array.
    options = options == null ? new ArrayList<String>() : options;

    final WheelView wheel = (WheelView) v.findViewById(R.id.optionWheelView);
    wheel.setViewAdapter(
        new ArrayWheelAdapter<>(getActivity(), options.toArray(new String[options.size()])));
    wheel.setVisibleItems(7);
    // The start index is applied only when there is at least one option.
    if (options.size() > 0) {
      wheel.setCurrentItem(getArguments().getInt("index", 0));
    }

    ((Button) v.findViewById(R.id.confirmButton)).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Reports the position, not the string; the receiver maps it back to its own list.
        getCallback().onOptionSelected(wheel.getCurrentItem());
        dismiss();
      }
    });

    return v;
  }

  /**
   * Host activity if it implements OptionCallback; otherwise the target fragment, after the cast
   * throws.
   */
  final OptionCallback getCallback() {
    try {
      return (OptionCallback) getActivity();
    } catch (Exception e) {
      return (OptionCallback) getTargetFragment();
    }
  }
}
