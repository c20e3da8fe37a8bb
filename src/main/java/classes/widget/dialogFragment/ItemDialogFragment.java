/*
 * Bottom panel with a confirm and a cancel button, each handled by a separate class that is given
 * this fragment. getListener is package-visible for those handlers. It returns the activity when
 * that implements ItemDialogListener, else the target fragment cast to it.
 */
package classes.widget.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pridevex.reim.R;

/**
 * Confirm/cancel panel; confirm goes to the activity's (else the target fragment's)
 * ItemDialogListener.
 */
public class ItemDialogFragment extends BaseDialogFragment {
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View v = inflater.inflate(R.layout.dialog_item, container);
    v.findViewById(R.id.confirmButton).setOnClickListener(new ItemDialogFragment$1(this));
    v.findViewById(R.id.cancelButton).setOnClickListener(new ItemDialogFragment$2(this));
    return v;
  }

  final ItemDialogListener getListener() {
    return getActivity() instanceof ItemDialogListener ? (ItemDialogListener) getActivity() : (ItemDialogListener) getTargetFragment();
  }
}
