package classes.widget.dialogFragment;

import android.view.ViewGroup;

/**
 * Dialog fragment that covers the whole screen, for the filter sheets.
 */
public class BaseSheetFragment extends ActivityDialogFragment {
  @Override public void onStart() {
    super.onStart();
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
}
