/*
 * Panel action listener for the report list. Confirm loads the next page into the list chosen by
 * the view mode. Cancel refreshes the counts when the network is available and otherwise posts an
 * offline error.
 */
package com.pridevex.reim.main;

import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.widget.OnPanelActionListener;

class ReportListListener implements OnPanelActionListener {
    final ReportFragment fragment;

    ReportListListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        if (ReimApplication.getViewMode() == 0) {
            boolean hasFilter = fragment.hasActiveFilter(true);
            // Without an active filter, more is loaded while either the local or the cloud counter
            // is below its total; e.g. local 20 of 20 with cloud 10 of 30 still loads. With a
            // filter, only the server counter is checked.
            if (!hasFilter) {
                if (fragment.mineLocalLoaded < fragment.mineLocalTotal
                        || fragment.mineCloudLoaded < fragment.mineCloudTotal) {
                    fragment.loadMineReports(false);
                    // The adapter is handed the display list again and notified, so the newly
                    // loaded rows appear.
                    fragment.myReportAdapter.setReports(fragment.mineDisplayReports);
                    fragment.myReportAdapter.notifyDataSetChanged();
                }
            } else {
                if (fragment.mineServerLoaded < fragment.mineServerTotal) {
                    fragment.loadMineReports(false);
                    fragment.myReportAdapter.setReports(fragment.mineDisplayReports);
                    fragment.myReportAdapter.notifyDataSetChanged();
                }
            }
        } else {
            boolean hasFilter = fragment.hasActiveFilter(false);
            if (!hasFilter) {
                if (fragment.othersLocalLoaded < fragment.othersLocalTotal
                        || fragment.othersCloudLoaded < fragment.othersCloudTotal) {
                    fragment.loadOthersReports(false);
                    fragment.othersReportAdapter.setReports(fragment.othersDisplayReports);
                    fragment.othersReportAdapter.notifyDataSetChanged();
                }
            } else {
                if (fragment.othersServerLoaded < fragment.othersServerTotal) {
                    fragment.loadOthersReports(false);
                    fragment.othersReportAdapter.setReports(fragment.othersDisplayReports);
                    fragment.othersReportAdapter.notifyDataSetChanged();
                }
            }
        }
        // These calls run whether or not anything was loaded, so the load-more indicator stops
        // even when the list is complete.
        fragment.reportListView.stopLoadMore();
        fragment.updateFooterHint();
    }

    @Override
    public void onCancel() {
        if (NetworkUtils.isNetworkAvailable()) {
            fragment.refreshCounts();
        } else {
            // Posts ReportNetworkErrorRunnable, which stops the refresh spinner and toasts the
            // manual-sync-failed error.
            fragment.getActivity().runOnUiThread(new ReportNetworkErrorRunnable(this));
        }
    }
}
