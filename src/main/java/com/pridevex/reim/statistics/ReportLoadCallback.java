package com.pridevex.reim.statistics;

import app.booking.model.ItemListLoader;
import app.http.ResponseCallback;

class ReportLoadCallback implements ResponseCallback {

    final ReportsActivity activity;

    ReportLoadCallback(ReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ItemListLoader response = new ItemListLoader(result);
        // A closing activity gets no list change and no UI task. A failed response leaves the
        // current reports untouched.
        if (response.isSuccess() && !activity.isFinishing()) {
            activity.reports.clear();
            activity.reports.addAll(response.getItems());
            // The adapter learns of the new list only inside this task, which runs on the UI
            // thread.
            activity.runOnUiThread(new ReportLoadSuccessTask(this));
        } else if (!activity.isFinishing()) {
            activity.runOnUiThread(new ReportLoadFailureTask(this, response));
        }
    }

}
