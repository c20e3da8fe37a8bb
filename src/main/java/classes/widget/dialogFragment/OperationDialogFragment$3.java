/*
 * Click handler that only dismisses the fragment, so neither onConfirm nor onCancel is reported.
 */
package classes.widget.dialogFragment;

import android.view.View;

class OperationDialogFragment$3 implements android.view.View.OnClickListener {
    final OperationDialogFragment fragment;

    OperationDialogFragment$3(OperationDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
    }
}
