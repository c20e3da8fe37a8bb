/*
 * Click handler that only dismisses the fragment, so neither onFirstOption nor onSecondOption is
 * reported.
 */
package classes.widget.dialogFragment;

import android.view.View;

class FindPasswordDialogFragment$3 implements android.view.View.OnClickListener {
    final FindPasswordDialogFragment fragment;

    FindPasswordDialogFragment$3(FindPasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
    }
}
