/*
 * Apply click: dismisses the fragment, then hands the sort type, direction, filter type, filter
 * status and per-category checks to the listener in one onFilterSet call.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemFilterDialogFragment$7 implements android.view.View.OnClickListener {
    final ItemFilterDialogFragment fragment;

    ItemFilterDialogFragment$7(ItemFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        fragment.getListener().onFilterSet(fragment.sortType, fragment.sortReverse, fragment.filterType, fragment.filterStatus,
                fragment.categoryCheck);
    }
}
