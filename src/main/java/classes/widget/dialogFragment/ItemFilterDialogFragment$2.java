/*
 * Click handler that flips the amount sort direction through toggleAmountSortOrder, without the
 * analytics event or highlight that ItemFilterDialogFragment$4 adds.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemFilterDialogFragment$2 implements android.view.View.OnClickListener {
    final ItemFilterDialogFragment fragment;

    ItemFilterDialogFragment$2(ItemFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.toggleAmountSortOrder();
    }
}
