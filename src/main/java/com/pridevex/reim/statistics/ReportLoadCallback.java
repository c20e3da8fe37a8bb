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
            // The list is replaced inside this task, on the UI thread, where the adapter learns of it.
            activity.runOnUiThread(new ReportLoadSuccessTask(this, response));
        } else if (!activity.isFinishing()) {
            activity.runOnUiThread(new ReportLoadFailureTask(this, response));
        }
    }

}
