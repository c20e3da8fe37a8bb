/*
 * Confirm click: dismisses the fragment, then reports the index of the visible icon as the
 * selected type. The first icon gives 0, the second gives 1, and anything else gives 2, including
 * when no icon is visible.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemTypeDialogFragment$4 implements android.view.View.OnClickListener {
    final ItemTypeDialogFragment fragment;

    ItemTypeDialogFragment$4(ItemTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.dismiss();
        if (fragment.typeIconFirst.getVisibility() == View.VISIBLE) {
            fragment.getListener().onTypeSelected(0);
        } else if (fragment.typeIconSecond.getVisibility() == View.VISIBLE) {
            fragment.getListener().onTypeSelected(1);
        } else {
            fragment.getListener().onTypeSelected(2);
        }
    }
}
