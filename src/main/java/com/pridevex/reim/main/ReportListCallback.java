/*
 * Merges a fetched report list into the local store for the current user, then refreshes the list
 * on the UI thread. A failure shows a toast only when the fragment is visible to the user and
 * attached.
 */
package com.pridevex.reim.main;

import java.util.List;

import classes.model.Report;

import app.http.ResponseCallback;
import app.approval.ApprovalList;

class ReportListCallback implements ResponseCallback {
    final ReportFragment fragment;

    ReportListCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object response) {
        ApprovalList result = new ApprovalList(response);
        if (result.isSuccess()) {
            int myID = fragment.userService.getUserId();
            List<Report> oldReports = fragment.reportService.getReports(myID);
            // Any stored report whose server id is absent from the response is removed. For
            // example, with stored ids 5 and 7 and a response of 7 and 9: 5 is removed, 7 is
            // updated and 9 is inserted.
            for (Report oldReport : oldReports) {
                boolean deleted = true;
                for (Report newReport : result.getApprovals()) {
                    if (oldReport.getServerId() == newReport.getServerId()) {
                        deleted = false;
                        break;
                    }
                }

                if (deleted) {
                    fragment.reportService.removeReport(oldReport.getServerId(), myID);
                }
            }
            for (Report report : result.getApprovals()) {
                Report savedReport = null;
                // If several stored reports share the server id, the last match wins.
                for (Report oldReport : oldReports) {
                    if (oldReport.getServerId() == report.getServerId()) {
                        savedReport = oldReport;
                    }
                }
                if (savedReport == null) {
                    fragment.reportService.insertReport(report);
                } else {
                    report.setLocalId(savedReport.getLocalId());
                    // A changed status keeps the server's updatedAt and version. An unchanged
                    // status copies the stored values over first, so those two fields stay as they
                    // were locally.
                    if (report.getStatus() != savedReport.getStatus()) {
                        fragment.reportService.updateReport(report);
                    } else {
                        report.setUpdatedAt(savedReport.getUpdatedAt());
                        report.setVersion(savedReport.getVersion());
                        fragment.reportService.updateReport(report);
                    }
                }
            }

            // The refresh is posted only when the fragment is attached and initialized; the store
            // is updated either way.
            if (fragment.getActivity() != null && fragment.initialized) {
                fragment.getActivity().runOnUiThread(new ReportListRefreshRunnable(this));
            }
        } else {
            if (fragment.getUserVisibleHint() && fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(new ReportListErrorRunnable(this, result));
            }
        }
    }
}
