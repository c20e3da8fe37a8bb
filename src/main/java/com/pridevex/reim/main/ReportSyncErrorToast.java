/*
 * Stops the report list's refresh and toasts a sync message chosen by PendingTracker.pending. A
 * set flag gives the waiting-for-terminal-sync prompt; a cleared flag gives the manual-sync-failed
 * error.
 */
package com.pridevex.reim.main;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

import app.http.PendingTracker;

class ReportSyncErrorToast implements Runnable {
    final ReportFragment fragment;

    ReportSyncErrorToast(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reportListView.stopRefresh();
        int messageId = PendingTracker.pending ? R.string.prompt_waiting_for_terminal_sync
                : R.string.error_manual_sync_failed;
        UiUtils.showToast(fragment.getActivity(), messageId);
    }
}
