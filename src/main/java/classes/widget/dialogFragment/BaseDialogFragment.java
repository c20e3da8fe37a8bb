package classes.widget.dialogFragment;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog fragment shown as a full-width panel at the bottom of the screen.
 */
public class BaseDialogFragment extends ActivityDialogFragment {
  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.BOTTOM);
  }
}
