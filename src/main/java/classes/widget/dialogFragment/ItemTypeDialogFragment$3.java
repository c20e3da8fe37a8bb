/*
 * Third type click: shows only typeIconThird and hides the other two icons;
 * ItemTypeDialogFragment$4 reads the visible icon as the selection.
 */
package classes.widget.dialogFragment;

import android.view.View;

class ItemTypeDialogFragment$3 implements android.view.View.OnClickListener {
    final ItemTypeDialogFragment fragment;

    ItemTypeDialogFragment$3(ItemTypeDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.typeIconFirst.setVisibility(View.INVISIBLE);
        fragment.typeIconSecond.setVisibility(View.INVISIBLE);
        fragment.typeIconThird.setVisibility(View.VISIBLE);
    }
}
