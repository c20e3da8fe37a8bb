/*
 * UI-thread step after UserInfoCallback: when the response is reported, it moves the pager holder
 * to index 0 and refreshes it; otherwise it does nothing.
 */
package com.pridevex.reim.main;

import app.api.data.GroupInfoResult;

class UserInfoRunnable implements Runnable {
    final UserInfoCallback callback;

    final GroupInfoResult response;

    UserInfoRunnable(UserInfoCallback callback, GroupInfoResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {

        if (response.isReported()) {
            this.callback.activity.pagerHolder.setCurrentIndex(0);
            this.callback.activity.pagerHolder.refresh();
        }
    }

}
