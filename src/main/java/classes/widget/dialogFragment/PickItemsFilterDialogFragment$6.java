/*
 * Click handler that dismisses the fragment without calling onFilterSet, so the current choices
 * are not reported.
 */
package classes.widget.dialogFragment;

import android.view.View;

class PickItemsFilterDialogFragment$6 implements android.view.View.OnClickListener {
    final PickItemsFilterDialogFragment fragment;

    PickItemsFilterDialogFragment$6(PickItemsFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
    }
}
