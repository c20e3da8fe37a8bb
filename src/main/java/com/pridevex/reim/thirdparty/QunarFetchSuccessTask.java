/*
 * Runs on the UI thread after orders were cached. It closes the loading dialog and refreshes
 * QunarFragment.
 */
package com.pridevex.reim.thirdparty;

import classes.widget.LoadingDialog;

class QunarFetchSuccessTask implements Runnable {
  final QunarFetchCallback owner;

  QunarFetchSuccessTask(QunarFetchCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    owner.fragment.refresh();
  }
}
