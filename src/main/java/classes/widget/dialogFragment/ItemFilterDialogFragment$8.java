/*
 * Click handler that dismisses the fragment without calling onFilterSet, so the chosen filter
 * values are not reported.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemFilterDialogFragment$8 implements android.view.View.OnClickListener {
    final ItemFilterDialogFragment fragment;

    ItemFilterDialogFragment$8(ItemFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
    }
}
