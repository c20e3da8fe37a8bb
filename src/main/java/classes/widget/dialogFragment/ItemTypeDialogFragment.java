/*
 * Dialog for choosing an item's type from up to three options numbered 0 to 2; options 1 and 2 are
 * hidden when their flags are false. Each tap writes the choice into the fragment's arguments,
 * reports it through ItemTypeCallback and moves the check marker. The dialog stays open until
 * confirm closes it. The callback is the host activity, or the target fragment when the activity
 * does not implement the interface.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.utils.UiUtils;
import com.pridevex.reim.R;

public class ItemTypeDialogFragment extends BaseDialogFragment {
  /**
   * Markers beside the three options; updateTypeIcons shows exactly one of them.
   */
  ImageView typeIconFirst;
  ImageView typeIconSecond;
  ImageView typeIconThird;

  /**
   * type is the option marked at first; budgetEnabled and borrowingEnabled decide whether options
   * 1 and 2 are shown.
   */
  public static ItemTypeDialogFragment newInstance(boolean budgetEnabled,
      boolean borrowingEnabled, int type) {
    ItemTypeDialogFragment fragment = new ItemTypeDialogFragment();
    Bundle args = new Bundle();
    args.putBoolean("budgetEnabled", budgetEnabled);
    args.putBoolean("borrowingEnabled", borrowingEnabled);
    args.putInt("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);

    View v = inflater.inflate(R.layout.dialog_item_type, container);

    boolean budgetEnabled = getArguments().getBoolean("budgetEnabled");
    boolean borrowingEnabled = getArguments().getBoolean("borrowingEnabled");

    LinearLayout consumedLayout = (LinearLayout) v.findViewById(R.id.consumedLayout);
    typeIconFirst = (ImageView) v.findViewById(R.id.consumedImageView);
    ((TextView) v.findViewById(R.id.consumedTextView)).setText(UiUtils.getItemTypeName(0));
    RelativeLayout budgetLayout = (RelativeLayout) v.findViewById(R.id.budgetLayout);
    typeIconSecond = (ImageView) v.findViewById(R.id.budgetImageView);
    ((TextView) v.findViewById(R.id.budgetTextView)).setText(UiUtils.getItemTypeName(1));
    RelativeLayout borrowingLayout = (RelativeLayout) v.findViewById(R.id.borrowingLayout);
    typeIconThird = (ImageView) v.findViewById(R.id.borrowingImageView);
    ((TextView) v.findViewById(R.id.borrowingTextView)).setText(UiUtils.getItemTypeName(2));

    consumedLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Writing the choice into the arguments lets updateTypeIcons read it. The arguments are
        // kept when the fragment is recreated, so the choice survives.
        getArguments().putInt("type", 0);
        getCallback().onTypeSelected(0);

        updateTypeIcons();
      }
    });

    // A disabled option is hidden and gets no click handler, so only enabled types can be picked
    // here.
    if (budgetEnabled) {
      budgetLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          getArguments().putInt("type", 1);
          getCallback().onTypeSelected(1);

          updateTypeIcons();
        }
      });
    } else {
      budgetLayout.setVisibility(View.GONE);
    }

    if (borrowingEnabled) {
      borrowingLayout.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          getArguments().putInt("type", 2);
          getCallback().onTypeSelected(2);

          updateTypeIcons();
        }
      });
    } else {
      borrowingLayout.setVisibility(View.GONE);
    }

    ((TextView) v.findViewById(R.id.confirmTextView)).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Only closes; every choice was already reported when it was tapped.
        dismiss();
      }
    });

    // Marks the type passed to newInstance on first display.
    updateTypeIcons();

    return v;
  }

  private void updateTypeIcons() {
    // The marker follows the "type" argument, which each click updates. Any value other than 0 or 1
    // marks the third option.
    int type = getArguments().getInt("type", 0);

    if (type == 0) {
      typeIconFirst.setVisibility(View.VISIBLE);
      typeIconSecond.setVisibility(View.INVISIBLE);
      typeIconThird.setVisibility(View.INVISIBLE);
    } else if (type == 1) {
      typeIconFirst.setVisibility(View.INVISIBLE);
      typeIconSecond.setVisibility(View.VISIBLE);
      typeIconThird.setVisibility(View.INVISIBLE);
    } else {
      typeIconFirst.setVisibility(View.INVISIBLE);
      typeIconSecond.setVisibility(View.INVISIBLE);
      typeIconThird.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Host activity if it implements ItemTypeCallback; otherwise the ClassCastException hands the
   * lookup to the target fragment.
   */
  final ItemTypeCallback getCallback() {
    try {
      return (ItemTypeCallback) getActivity();
    } catch (Exception e) {
      return (ItemTypeCallback) getTargetFragment();
    }
  }
}
