/*
 * Dialog offering modify, delete and cancel, with the buttons for disabled actions hidden. Each
 * enabled action button dismisses the dialog and then calls the matching OperationCallback method.
 * The callback is the host activity, or the target fragment when the activity does not implement
 * it.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import classes.utils.UiUtils;
import com.pridevex.reim.R;

public class OperationDialogFragment extends BaseDialogFragment {
  public static OperationDialogFragment newInstance(boolean modifyEnabled, boolean deleteEnabled) {
    OperationDialogFragment fragment = new OperationDialogFragment();
    Bundle args = new Bundle();
    args.putBoolean("modifyEnabled", modifyEnabled);
    args.putBoolean("deleteEnabled", deleteEnabled);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setWindowAnimations(R.style.dialog_window_anim);

    View v = inflater.inflate(R.layout.dialog_operation, container);

    boolean modifyEnabled = getArguments().getBoolean("modifyEnabled");
    boolean deleteEnabled = getArguments().getBoolean("deleteEnabled");

    Button modify = (Button) v.findViewById(R.id.modifyButton);
    Button delete = (Button) v.findViewById(R.id.deleteButton);

    if (modifyEnabled) {
      modify.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Dismissed first, so the dialog closes whatever the callback then does.
          dismiss();
          getCallback().onModify();
        }
      });
    } else {
      modify.setVisibility(View.GONE);
      // With modify hidden, delete gets a 16 dp top margin, set on its existing params object.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) delete.getLayoutParams();
      params.topMargin = UiUtils.dpToPx(16.0);
    }

    if (deleteEnabled) {
      delete.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          dismiss();
          getCallback().onDelete();
        }
      });
    } else {
      // Both actions may be hidden, which leaves only cancel.
      delete.setVisibility(View.GONE);
    }

    Button cancel = (Button) v.findViewById(R.id.cancelButton);
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Cancel closes without calling the callback.
        dismiss();
      }
    });

    return v;
  }

  /**
   * Casting the activity throws ClassCastException when it lacks OperationCallback, and the lookup
   * then uses the target fragment.
   */
  final OperationCallback getCallback() {
    try {
      return (OperationCallback) getActivity();
    } catch (Exception e) {
      return (OperationCallback) getTargetFragment();
    }
  }
}
