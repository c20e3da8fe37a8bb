package com.pridevex.reim.thirdparty;

import classes.widget.LoadingDialog;

class QunarFetchSuccessTask implements Runnable {
  final QunarFetchCallback owner;

  QunarFetchSuccessTask(QunarFetchCallback owner0) {
    owner = owner0;
  }

  @Override
  public void run() {
    // Closes the loading dialog, then redraws the fragment.
    LoadingDialog.dismiss();
    owner.fragment.refresh();
  }
}
