/*
 * Confirm click: dismisses the fragment, then reports the current item index of the wheel passed
 * in at construction through onOptionSelected.
 */
package classes.widget.dialogFragment;

import android.view.View;

import classes.widget.wheelview.WheelView;

class OptionDialogFragment$1 implements android.view.View.OnClickListener {
    final OptionDialogFragment fragment;
    final WheelView wheelView;

    OptionDialogFragment$1(OptionDialogFragment fragment, WheelView wheelView) {
        this.fragment = fragment;
        this.wheelView = wheelView;
    }

    public void onClick(View v) {
        fragment.dismiss();
        fragment.getListener().onOptionSelected(wheelView.getCurrentItem());
    }
}
