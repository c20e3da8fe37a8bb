package com.pridevex.reim.thirdparty;

import app.booking.result.ShenzhouBindResponse;
import app.http.ResponseCallback;
import app.remote.request.ShenzhouBindRequest;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/**
 * After a bind: the request's token and the phone are kept as the Shenzhou account and the screen
 * closes, or the server's reason is shown.
 */
class ShenzhouBindCallback implements ResponseCallback {
  final BindShenzhouActivity activity;
  final String phone;
  final ShenzhouBindRequest request;

  ShenzhouBindCallback(BindShenzhouActivity owner, String phone, ShenzhouBindRequest request) {
    activity = owner;
    this.phone = phone;
    this.request = request;
  }

  @Override
  public void onResult(Object rawValue) {
    final ShenzhouBindResponse response = new ShenzhouBindResponse(rawValue);
    activity.runOnUiThread(new Runnable() {
      public void run() {
        activity.dismissProgressDialog();
        if (response.isSuccess()) {
          activity.dataManager.setShenzhouToken(request.getToken());
          activity.dataManager.setShenzhouAccount(phone);
          activity.dataManager.save();
          activity.goBack();
        } else {
          UiUtils.showToast(activity, R.string.failed_to_bind, response.getMessage());
        }
      }
    });
  }
}
