package com.pridevex.reim.statistics;

import app.booking.model.DeptListLoader;
import app.http.ResponseCallback;

class DepartmentsCallback implements ResponseCallback {
    final DepartmentsActivity activity;

    DepartmentsCallback(DepartmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        final DeptListLoader loader = new DeptListLoader(result);
        // Replies for a finishing activity are dropped. The UI runnable replaces the shared list
        // and redraws it.
        if (loader.isSuccess() && !activity.isFinishing()) {
            activity.runOnUiThread(new DepartmentsLoadedRunnable(this, loader));

        } else if (!activity.isFinishing()) {
            activity.runOnUiThread(new DepartmentsErrorRunnable(this, loader));
        }
    }

}
