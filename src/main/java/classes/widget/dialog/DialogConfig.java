package classes.widget.dialog;

import android.view.View;

/**
 * The button handlers a dialog was configured with; any may be null.
 */
public interface DialogConfig {
    View.OnClickListener getPositiveListener();

    View.OnClickListener getNegativeListener();

    View.OnClickListener getNeutralListener();
}
