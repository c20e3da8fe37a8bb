/*
 * Click handler that flips the time sort direction through toggleTimeSortOrder, without the
 * analytics event or highlight that ItemFilterDialogFragment$3 adds.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemFilterDialogFragment$1 implements android.view.View.OnClickListener {
    final ItemFilterDialogFragment fragment;

    ItemFilterDialogFragment$1(ItemFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.toggleTimeSortOrder();
    }
}
