/*
 * Click handler that dismisses the fragment and then reports onCancel to its listener, which must
 * already be set.
 */
package classes.widget.dialogFragment;

import android.view.View;

class OperationDialogFragment$1 implements android.view.View.OnClickListener {
    final OperationDialogFragment fragment;

    OperationDialogFragment$1(OperationDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        fragment.getListener().onCancel();
    }
}
