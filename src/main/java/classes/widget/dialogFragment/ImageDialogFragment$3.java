/*
 * Click handler that only dismisses the fragment, so neither option callback is reported.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ImageDialogFragment$3 implements android.view.View.OnClickListener {
    final ImageDialogFragment fragment;

    ImageDialogFragment$3(ImageDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
    }
}
