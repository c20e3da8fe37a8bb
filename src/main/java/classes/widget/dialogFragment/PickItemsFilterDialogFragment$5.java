/*
 * Apply click: dismisses the fragment and reports sortType, sortReverse and the categoryChecked
 * array to the listener in one onFilterSet call.
 */
package classes.widget.dialogFragment;

import android.view.View;

class PickItemsFilterDialogFragment$5 implements android.view.View.OnClickListener {
    final PickItemsFilterDialogFragment fragment;

    PickItemsFilterDialogFragment$5(PickItemsFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        fragment.getListener().onFilterSet(fragment.sortType, fragment.sortReverse, fragment.categoryChecked);
    }
}
