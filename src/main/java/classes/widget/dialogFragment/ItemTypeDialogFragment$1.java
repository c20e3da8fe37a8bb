/*
 * First type click: shows only typeIconFirst and hides the other two icons;
 * ItemTypeDialogFragment$4 reads the visible icon as the selection.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemTypeDialogFragment$1 implements android.view.View.OnClickListener {
    final ItemTypeDialogFragment fragment;

    ItemTypeDialogFragment$1(ItemTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.typeIconFirst.setVisibility(View.VISIBLE);
        fragment.typeIconSecond.setVisibility(View.INVISIBLE);
        fragment.typeIconThird.setVisibility(View.INVISIBLE);
    }
}
