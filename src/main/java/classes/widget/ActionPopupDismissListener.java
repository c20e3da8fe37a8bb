/*
 * Restores the activity background when the popup closes, undoing the dimming applied by
 * ActionPopupWindow.showAtCenter.
 */
package classes.widget;

import android.widget.PopupWindow;

import classes.utils.UiUtils;

class ActionPopupDismissListener implements PopupWindow.OnDismissListener {
    final ActionPopupWindow popupWindow;

    ActionPopupDismissListener(ActionPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onDismiss() {
        UiUtils.recoverBackground(popupWindow.activity);
    }
}
