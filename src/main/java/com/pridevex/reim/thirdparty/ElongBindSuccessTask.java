/*
 * Runs on the UI thread after Elong binding succeeds. It closes the loading dialog, starts
 * ElongActivity and finishes the binding screen.
 */
package com.pridevex.reim.thirdparty;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ElongBindSuccessTask implements Runnable {
  final BindElongLoginCallback callback;

  ElongBindSuccessTask(BindElongLoginCallback owner) {
    callback = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    UiUtils.startActivityAndFinish(callback.activity, ElongActivity.class);
  }
}
