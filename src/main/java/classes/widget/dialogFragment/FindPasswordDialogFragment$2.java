/*
 * Click handler for the second option: dismisses the fragment, then reports onSecondOption to its
 * listener, which must already be set.
 */
package classes.widget.dialogFragment;

import android.view.View;

class FindPasswordDialogFragment$2 implements android.view.View.OnClickListener {
    final FindPasswordDialogFragment fragment;

    FindPasswordDialogFragment$2(FindPasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        fragment.getListener().onSecondOption();
    }
}
