package com.pridevex.reim.thirdparty;

import app.booking.parse.EmptyItemsHolder;
import app.http.ResponseCallback;
import android.app.Activity;

class ElongExpenseLoadCallback implements ResponseCallback {
  final ElongFragment fragment;

  ElongExpenseLoadCallback(ElongFragment owner) {
    fragment = owner;
  }

  @Override
  public void onResult(Object rawValue) {
    final Activity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    // Parsed for this fragment's order type.
    final EmptyItemsHolder container = new EmptyItemsHolder(rawValue, fragment.type);
    if (container.isOk()) {
      fragment.showHint = false;
      // The list, which the adapter holds, is replaced on the UI thread, not appended; on failure
      // the previous expenses stay and only an error is shown.
      activity.runOnUiThread(new Runnable() {
        public void run() {
          fragment.expenses.clear();
          fragment.expenses.addAll(container.getItems());
          new ElongLoadSuccessTask(ElongExpenseLoadCallback.this).run();
        }
      });
    } else {
      activity.runOnUiThread(new ElongLoadFailureTask(this));
    }
  }
};
