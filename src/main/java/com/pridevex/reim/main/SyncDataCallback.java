/*
 * Applies a sync response to local storage between beginSync and endSync, linking each item to the
 * local id of its report. It then flags both the report and item lists as stale and reloads the
 * list of the open tab; the flag for the other list stays set.
 */
package com.pridevex.reim.main;

import classes.model.Report;
import classes.model.ReportItem;
import classes.utils.DataManager;
import classes.utils.ReimApplication;
import classes.utils.ToastUtils;

import app.api.data.ReportListResult;
import network.AbstractCallback;

/**
 * The reim tab's sync: stores the reports and items changed on the server since the last sync
 * (each item linked to its stored report), then reloads the open tab.
 */
class SyncDataCallback extends AbstractCallback<ReportListResult> {
    final ReimFragment fragment;

    SyncDataCallback(ReimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ReportListResult response) {
        // On failure the server's message is shown; nothing is stored and the refresh flags are
        // unchanged.
        if (!response.isSuccess()) {
            ToastUtils.showToast(fragment.getBaseActivity(), response.getErrorMessage());
            return;
        }
        DataManager manager = DataManager.getInstance();
        manager.beginSync();
        // Reports are stored before items, so findReport can see reports that arrived in this same
        // response.
        for (Report report : response.getReports())
            manager.updateReport(report);
        for (ReportItem item : response.getItems()) {
            Report stored = manager.findReport(item.getReport().getId());
            // The item takes the stored report's local id, or -1 when that report is not stored.
            item.getReport().setLocalId(stored == null ? -1 : stored.getLocalId());
            manager.saveItem(item);
        }
        manager.endSync();
        ReimApplication.setNeedToRefreshReports(true);
        ReimApplication.setNeedToRefreshItems(true);
        // Tab 0 is the reports list; any other tab reloads the items.
        if (ReimApplication.getTabIndex() == 0)
            fragment.loadReports();
        else
            fragment.loadItems();
    }

    @Override
    public void onFinish() {
        // Both spinners are stopped because a pull on either list may have started this sync.
        fragment.reportRefreshLayout.setRefreshing(false);
        fragment.itemRefreshLayout.setRefreshing(false);
    }
}
