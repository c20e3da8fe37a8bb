/*
 * Per-category click handler, built with one category's index and its icon and label views. Each
 * click logs an analytics event, flips that category's entry in categoryCheck, and redraws the
 * icon and label to match.
 */
package classes.widget.dialogFragment;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import classes.model.Category;
import classes.utils.UiUtils;

class ItemFilterDialogFragment$9 implements android.view.View.OnClickListener {
    final ItemFilterDialogFragment fragment;
    final int position;
    final Category category;
    final SimpleDraweeView iconView;
    final TextView labelView;

    ItemFilterDialogFragment$9(ItemFilterDialogFragment fragment, int position, Category category, SimpleDraweeView iconView, TextView labelView) {
        this.fragment = fragment;
        this.position = position;
        this.category = category;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public void onClick(View v) {
        com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_CATEGORY");
        // position must be a valid index into categoryCheck; two clicks return the entry and its
        // look to where they started.
        fragment.categoryCheck[position] = !fragment.categoryCheck[position];
        UiUtils.setCategoryCheckState(category, iconView, labelView, fragment.categoryCheck[position]);
    }
}
