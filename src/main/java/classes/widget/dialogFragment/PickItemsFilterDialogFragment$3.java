/*
 * Time option click: logs an analytics event and selects the first option. If another sort was
 * active, it sets sortType to 0 and sortReverse to false; otherwise it calls toggleFirstArrow.
 */
package classes.widget.dialogFragment;

import android.view.View;

class PickItemsFilterDialogFragment$3 implements android.view.View.OnClickListener {
    final PickItemsFilterDialogFragment fragment;

    PickItemsFilterDialogFragment$3(PickItemsFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_TIME");
        fragment.selectFirstOption();
        if (fragment.sortType != 0) {
            fragment.sortReverse = false;
            fragment.sortType = 0;
        } else {
            fragment.toggleFirstArrow();
        }
    }
}
