/*
 * When fired, resets the shared PendingTracker.pending flag, which ReportSyncErrorToast checks
 * when it chooses its message.
 */
package com.pridevex.reim.main;

import app.http.EventListener;
import app.http.PendingTracker;

class ReportSyncDoneCallback implements EventListener {
    final ReportFragment owner;

    ReportSyncDoneCallback(ReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent() {
        PendingTracker.pending = false;
    }
}
