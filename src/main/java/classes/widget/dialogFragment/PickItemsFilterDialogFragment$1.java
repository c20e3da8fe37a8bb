/*
 * Click handler that flips the time sort direction through toggleTimeSortOrder, with no analytics
 * event and no option selection.
 */
package classes.widget.dialogFragment;

import android.view.View;

class PickItemsFilterDialogFragment$1 implements android.view.View.OnClickListener {
    final PickItemsFilterDialogFragment fragment;

    PickItemsFilterDialogFragment$1(PickItemsFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.toggleTimeSortOrder();
    }
}
