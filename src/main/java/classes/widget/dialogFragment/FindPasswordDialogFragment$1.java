/*
 * Click handler for the first option: dismisses the fragment, then reports onFirstOption to its
 * listener, which must already be set.
 */
package classes.widget.dialogFragment;

import android.view.View;

class FindPasswordDialogFragment$1 implements android.view.View.OnClickListener {
    final FindPasswordDialogFragment fragment;

    FindPasswordDialogFragment$1(FindPasswordDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        fragment.getListener().onFirstOption();
    }
}
