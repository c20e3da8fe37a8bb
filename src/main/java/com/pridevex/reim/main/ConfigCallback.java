package com.pridevex.reim.main;

import app.http.ResponseCallback;
import app.api.data.TodoCountResult;

class ConfigCallback implements ResponseCallback {
    final MainActivity activity;

    ConfigCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        TodoCountResult result = new TodoCountResult(data);
        // Only successful responses update counts; failures leave the badges as they were.
        if (result.isSuccess()) {
            this.activity.runOnUiThread(new ConfigRunnable(this, result));
        }

    }

}
