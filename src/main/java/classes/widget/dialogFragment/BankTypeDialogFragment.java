/*
 * Bottom panel with one wheel listing the type names from the arguments, starting at the given
 * index. Confirm dismisses first and then passes the wheel's current index to the listener. That
 * index therefore refers to the same list given to newInstance.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;

import classes.widget.wheelview.WheelView;
import classes.widget.wheelview.adapters.ArrayWheelAdapter;
import com.pridevex.reim.R;

/**
 * Wheel of bank account types; confirm reports the picked index to the activity's (else the
 * target fragment's) OnTypeSelectListener.
 */
public class BankTypeDialogFragment extends BaseDialogFragment {
  public static BankTypeDialogFragment newInstance(ArrayList<String> types, int type) {
    BankTypeDialogFragment fragment = new BankTypeDialogFragment();
    Bundle args = new Bundle();
    args.putStringArrayList("types", types);
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Must come before the content is inflated, because a window feature cannot be requested once
    // content is set.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);
    View v = inflater.inflate(R.layout.dialog_option, container);
    final WheelView wheel = (WheelView) v.findViewById(R.id.optionWheelView);
    ArrayList<String> types = getArguments().getStringArrayList("types");
    // The wheel adapter takes an array, so the list is copied into one of matching size.
    wheel.setViewAdapter(new ArrayWheelAdapter<>(getActivity(), types.toArray(new String[types.size()])));
    // Five rows are in view at once.
    wheel.setVisibleItems(5);
    wheel.setCurrentItem(getArguments().getInt("type"));
    v.findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismiss();
        // Looked up at click time, so it reaches the current activity or target fragment, with the
        // activity taking precedence.
        OnTypeSelectListener listener = getActivity() instanceof OnTypeSelectListener
            ? (OnTypeSelectListener) getActivity() : (OnTypeSelectListener) getTargetFragment();
        listener.onTypeSelected(wheel.getCurrentItem());
      }
    });
    return v;
  }
}
