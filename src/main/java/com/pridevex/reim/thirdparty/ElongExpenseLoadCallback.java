package com.pridevex.reim.thirdparty;

import app.booking.parse.EmptyItemsHolder;
import app.http.ResponseCallback;

class ElongExpenseLoadCallback implements ResponseCallback {
  final ElongFragment fragment;

  ElongExpenseLoadCallback(ElongFragment owner) {
    fragment = owner;
  }

  @Override
  public void onResult(Object rawValue) {
    // Parsed for this fragment's order type.
    EmptyItemsHolder container = new EmptyItemsHolder(rawValue, fragment.type);
    if (container.isOk()) {
      fragment.showHint = false;
      // The list is replaced, not appended; on failure the previous expenses stay and only an
      // error is shown.
      fragment.expenses.clear();
      fragment.expenses.addAll(container.getItems());
      fragment.getActivity().runOnUiThread(new ElongLoadSuccessTask(this));
    } else {
      fragment.getActivity().runOnUiThread(new ElongLoadFailureTask(this));
    }
  }
};
