package com.pridevex.reim.thirdparty;

import app.booking.result.YidaoBindResponse;
import app.http.ResponseCallback;
import app.remote.request.YidaoBindRequest;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/**
 * After a bind: the request's token and the phone are kept as the Yidao account and the screen
 * closes, or the server's reason is shown.
 */
class YidaoBindCallback implements ResponseCallback {
  final BindYidaoActivity activity;
  final String phone;
  final YidaoBindRequest request;

  YidaoBindCallback(BindYidaoActivity owner, String phone, YidaoBindRequest request) {
    activity = owner;
    this.phone = phone;
    this.request = request;
  }

  @Override
  public void onResult(Object rawValue) {
    final YidaoBindResponse response = new YidaoBindResponse(rawValue);
    activity.runOnUiThread(new Runnable() {
      public void run() {
        activity.dismissProgressDialog();
        if (response.isSuccess()) {
          activity.dataManager.setYidaoToken(request.getToken());
          activity.dataManager.setYidaoAccount(phone);
          activity.dataManager.save();
          activity.goBack();
        } else {
          UiUtils.showToast(activity, R.string.failed_to_bind, response.getMessage());
        }
      }
    });
  }
}
