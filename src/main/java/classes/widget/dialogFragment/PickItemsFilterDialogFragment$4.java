/*
 * Amount option click: logs an analytics event and selects the second option. If another sort was
 * active, it sets sortType to 1 and sortReverse to false; otherwise it calls toggleSecondArrow.
 */
package classes.widget.dialogFragment;

import android.view.View;

class PickItemsFilterDialogFragment$4 implements android.view.View.OnClickListener {
    final PickItemsFilterDialogFragment fragment;

    PickItemsFilterDialogFragment$4(PickItemsFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "UMENG_SHEET_AMOUNT");
        fragment.selectSecondOption();
        if (fragment.sortType != 1) {
            fragment.sortReverse = false;
            fragment.sortType = 1;
        } else {
            fragment.toggleSecondArrow();
        }
    }
}
