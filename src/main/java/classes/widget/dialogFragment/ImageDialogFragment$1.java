/*
 * Click handler for the first option: dismisses the fragment, then calls onFirstOption on its
 * listener, which must already be set.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ImageDialogFragment$1 implements android.view.View.OnClickListener {
    final ImageDialogFragment fragment;

    ImageDialogFragment$1(ImageDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        fragment.getListener().onFirstOption();
    }
}
