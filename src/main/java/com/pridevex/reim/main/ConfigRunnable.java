package com.pridevex.reim.main;

import classes.utils.ReimApplication;

import app.api.data.TodoCountResult;

class ConfigRunnable implements Runnable {
    final ConfigCallback callback;

    final TodoCountResult response;

    ConfigRunnable(ConfigCallback callback, TodoCountResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        ReimApplication.setRejectedCount(response.getRejected());
        ReimApplication.setTodoCount(response.getTodo());
        ReimApplication.setMessageCount(response.getMessageCount());
        ReimApplication.setHasMessage(response.hasMessage());

        callback.activity.setHasPending(response.hasPending());
        callback.activity.setHasMessage(response.hasMessage());

        // The casts rely on pages holding a MeFragment at index 3 and a ReportFragment at index 1;
        // any other current tab gets no immediate refresh here.
        if (callback.activity.pager.getCurrentItem() == 3) {
            MeFragment meFragment = (MeFragment) callback.activity.pages.get(3);
            meFragment.refreshData();
        } else if (callback.activity.pager.getCurrentItem() == 1) {
            ReportFragment reportFragment = (ReportFragment) callback.activity.pages.get(1);
            reportFragment.updateBadges();
        }
    }

}
