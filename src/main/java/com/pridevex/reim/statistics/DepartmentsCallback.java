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
        // Replies for a finishing activity are dropped. The shared list is replaced here, before
        // the UI runnable redraws it.
        if (loader.isSuccess() && !activity.isFinishing()) {
            activity.departments.clear();
            activity.departments.addAll(loader.getDepts());
            activity.runOnUiThread(new DepartmentsLoadedRunnable(this));

        } else if (!activity.isFinishing()) {
            activity.runOnUiThread(new DepartmentsErrorRunnable(this, loader));
        }
    }

}
