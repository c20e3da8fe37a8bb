/*
 * Click handler that dismisses the fragment and then reports onConfirm to its listener, which must
 * already be set.
 */
package classes.widget.dialogFragment;

import android.view.View;

class OperationDialogFragment$2 implements android.view.View.OnClickListener {
    final OperationDialogFragment fragment;

    OperationDialogFragment$2(OperationDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        fragment.getListener().onConfirm();
    }
}
