/*
 * Per-category click handler, built with one category's index and its icon and label views. Each
 * click flips that entry in categoryChecked and redraws the icon and label through
 * UiUtils.setCategoryCheckState.
 */
package classes.widget.dialogFragment;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import classes.model.Category;
import classes.utils.UiUtils;

class PickItemsFilterDialogFragment$7 implements android.view.View.OnClickListener {
    final PickItemsFilterDialogFragment fragment;
    final int position;
    final Category category;
    final SimpleDraweeView iconView;
    final TextView labelView;

    PickItemsFilterDialogFragment$7(PickItemsFilterDialogFragment fragment, int position, Category category, SimpleDraweeView iconView, TextView labelView) {
        this.fragment = fragment;
        this.position = position;
        this.category = category;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public void onClick(View v) {
        // Unlike ItemFilterDialogFragment$9, no analytics event is logged here; position must be a
        // valid index into categoryChecked.
        fragment.categoryChecked[position] = !fragment.categoryChecked[position];
        UiUtils.setCategoryCheckState(category, iconView, labelView, fragment.categoryChecked[position]);
    }
}
