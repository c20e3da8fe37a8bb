/*
 * Applies a sync response. On success it saves the user id to the session, stores the pending
 * reports the response returns, then stores the returned items linked to local report ids, all
 * between beginSync and endSync, and finally notifies the listener. On failure it only clears the
 * syncing flag in PendingTracker.
 */
package app.http;

import android.util.SparseIntArray;

import classes.model.Report;

import classes.model.ReportItem;

import classes.utils.AppSession;
import classes.utils.DataManager;
import app.api.data.ReportListResult;

import java.util.ArrayList;
import java.util.List;

final class SyncItemsHandler implements ResponseCallback {

    final int localId;
    final EventListener callback;

    SyncItemsHandler(int uid, EventListener cb) {
        localId = uid;
        callback = cb;
    }

    @Override
    public void onResult(Object response) {
        ReportListResult result = new ReportListResult(response);
        if (result.isSuccess()) {
            AppSession session = AppSession.getInstance();
            // Saved first because markSynced and markUploaded below read the user id back from the
            // session.
            session.setUserId(localId);
            session.save();

            DataManager manager = DataManager.getInstance();
            manager.beginSync();

            final List<Integer> processed = new ArrayList<>();
            // server report id -> local id of the report already stored
            final SparseIntArray keys = new SparseIntArray();
            // Only reports the manager still holds as pending are stored and marked synced; the rest
            // are skipped.
            for (Report report : result.getReports()) {
                if (manager.isPending(report)) {
                    processed.add(report.getId());
                    manager.updateReport(report);
                    // Looked up after updateReport, so the stored copy supplies the local id that
                    // the items need.
                    Report existing = manager.findReport(report.getId());
                    if (existing != null) {
                        keys.put(existing.getId(), existing.getLocalId());
                    }
                }
            }
            manager.markSynced(processed, session.getUserId());

            // The same list is cleared and refilled with item ids for markUploaded.
            processed.clear();
            for (ReportItem item : result.getItems()) {
                Report report = item.getReport();
                // SparseIntArray.get returns 0 for an id not in keys, such as a report skipped as
                // not pending, so items of that report get local id 0.
                report.setLocalId(keys.get(report.getId()));
                item.setReport(report);
                manager.saveItem(item);
                processed.add(item.getId());
            }
            manager.markUploaded(processed, session.getUserId());

            manager.endSync();

            if (callback != null) {
                callback.onEvent();
            }
        } else {
            PendingTracker.syncing = false;
        }
    }
}
