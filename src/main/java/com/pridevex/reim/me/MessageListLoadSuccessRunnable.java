/*
 * Finishes a message-list load on the UI thread. It redraws both lists, stops their spinners and
 * stamps the refresh time, and on the first load it may switch tabs.
 */
package com.pridevex.reim.me;

import classes.model.Message;
import classes.utils.DateUtils;
import classes.widget.LoadingDialog;

class MessageListLoadSuccessRunnable implements Runnable {

    final MessageListLoadCallback callback;

    MessageListLoadSuccessRunnable(MessageListLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        callback.activity.refreshAllList();
        callback.activity.allList.stopRefreshing();
        // Formats the current date with the flag true; each list makes its own call.
        callback.activity.allList.setRefreshTime(DateUtils.formatDate(DateUtils.getCurrentDate(), true));

        callback.activity.refreshUnreadList();
        callback.activity.unreadList.stopRefreshing();
        callback.activity.unreadList.setRefreshTime(DateUtils.formatDate(DateUtils.getCurrentDate(), true));

        // loading is set true at the end, so this tab choice runs only on the first completed load
        // and later refreshes keep the user's tab.
        if (!callback.activity.loading) {
            boolean hasUnread = false;
            // Any unread message in allMessages keeps the current tab.
            for (Message message : callback.activity.allMessages) {
                if (!message.isRead()) {
                    hasUnread = true;
                    break;
                }
            }

            // Only the second list has unread messages: switch to its tab
            if (!hasUnread) {
                for (Message message : callback.activity.unreadMessages) {
                    if (!message.isRead()) {
                        hasUnread = true;
                        break;
                    }
                }

                // For example, if every message in allMessages is read and one in unreadMessages
                // is unread, currentTab becomes 1 and the tabs are redrawn.
                if (hasUnread) {
                    callback.activity.currentTab = 1;
                    callback.activity.updateTabs();
                }
            }
        }

        callback.activity.loading = true;
    }
}
