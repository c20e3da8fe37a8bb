/*
 * Pull-to-refresh for the all-messages list, where the panel's onCancel starts the load and
 * onConfirm does nothing.
 */
package com.pridevex.reim.me;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.OnPanelActionListener;
import com.pridevex.reim.R;

class MessageListRefreshListener implements OnPanelActionListener {

    final MessageListActivity activity;

    MessageListRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        // When online, loadMessages reloads both lists. Offline, it shows the unavailable toast
        // and stops only allList's spinner, because no load will come to stop it.
        if (NetworkUtils.isNetworkAvailable()) {
            activity.loadMessages();
        } else {
            UiUtils.showToast(activity, R.string.error_manager_contacts_unavailable);
            activity.allList.stopRefreshing();
        }
    }
}
