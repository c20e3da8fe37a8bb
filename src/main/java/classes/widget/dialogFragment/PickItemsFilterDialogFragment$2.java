/*
 * Click handler that flips the amount sort direction through toggleAmountSortOrder, with no
 * analytics event and no option selection.
 */
package classes.widget.dialogFragment;

import android.view.View;

class PickItemsFilterDialogFragment$2 implements android.view.View.OnClickListener {
    final PickItemsFilterDialogFragment fragment;

    PickItemsFilterDialogFragment$2(PickItemsFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.toggleAmountSortOrder();
    }
}
