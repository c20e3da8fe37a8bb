/*
 * Handles the Shenzhou status reply for BindShenzhouActivity. On the UI thread it dismisses the
 * progress dialog. It then either stores the request's user id and shows the captcha image, or
 * toasts the error.
 */
package com.pridevex.reim.thirdparty;

import android.graphics.BitmapFactory;

import app.booking.result.ShenzhouStatusResponse;
import app.http.ResponseCallback;
import app.remote.request.ShenzhouStatusRequest;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/**
 * Shows the new captcha and keeps the user id it was made for, which the code request then sends.
 */
class ShenzhouStatusCallback implements ResponseCallback {
  final BindShenzhouActivity activity;
  final ShenzhouStatusRequest request;

  ShenzhouStatusCallback(BindShenzhouActivity owner, ShenzhouStatusRequest request) {
    activity = owner;
    this.request = request;
  }

  @Override
  public void onResult(Object rawValue) {
    final ShenzhouStatusResponse response = new ShenzhouStatusResponse(rawValue);
    // Views may only be touched on the UI thread, and onResult is not assumed to run there.
    activity.runOnUiThread(new Runnable() {
      public void run() {
        activity.dismissProgressDialog();
        if (response.isSuccess()) {
          // Kept only on success, so a failed status request leaves the earlier id in place.
          activity.userId = request.getUserId();
          byte[] captcha = response.getCaptcha();
          // decodeByteArray yields null for bytes it cannot decode, which leaves the ImageView
          // empty.
          activity.captchaImageView.setImageBitmap(BitmapFactory.decodeByteArray(captcha, 0, captcha.length));
        } else {
          UiUtils.showToast(activity, R.string.failed_to_get_data, response.getMessage());
        }
      }
    });
  }
}
