/*
 * Parses a Yidao ride sync reply as RelationshipListResponse, then on the activity's UI thread
 * resets its progress dialog, refresh spinner and loading flag, whatever the outcome.
 */
package com.pridevex.reim.thirdparty;

import app.booking.result.RelationshipListResponse;
import app.http.ResponseCallback;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/**
 * Replaces the listed Yidao rides with the ones that arrived, or shows why none came.
 */
class SyncCallback implements ResponseCallback {
  final YidaoExpenseActivity activity;

  SyncCallback(YidaoExpenseActivity owner) {
    activity = owner;
  }

  @Override
  public void onResult(Object rawValue) {
    final RelationshipListResponse response = new RelationshipListResponse(rawValue);
    activity.runOnUiThread(new Runnable() {
      public void run() {
        activity.dismissProgressDialog();
        activity.refreshLayout.setRefreshing(false);
        // The flag is cleared on failure too, so it never stays set after a reply has come.
        activity.loading = false;
        if (response.isSuccess()) {
          // Clearing before adding makes a sync replace the rides instead of appending duplicates;
          // refreshList then redraws them.
          activity.expenses.clear();
          activity.expenses.addAll(response.getExpenses());
          activity.refreshList();
        } else {
          UiUtils.showToast(activity, R.string.failed_to_get_data, response.getMessage());
        }
      }
    });
  }
}
