/*
 * Handles the reply to the final binding request for BindDidiActivity. On a DidiBindResult success
 * it writes the token and account kept from construction onto the activity's didiAccount, persists
 * it through DataManager, and then posts DidiLoginSuccessTask. Otherwise it posts
 * DidiLoginFailureTask. Each task receives the parsed response so that it can read the expenses or
 * the error message.
 */
package com.pridevex.reim.thirdparty;

import app.http.ResponseCallback;
import app.booking.result.DidiBindResult;
import classes.utils.DataManager;

class BindDidiLoginCallback implements ResponseCallback {
  final BindDidiActivity activity;
  final String token;
  final String account;

  BindDidiLoginCallback(
    BindDidiActivity act, String token, String account
  ) {
    activity = act;
    this.token = token;
    this.account = account;
  }

  @Override
  public void onResult(Object rawValue) {
    DidiBindResult response = new DidiBindResult(rawValue);
    if (response.isSuccess()) {
      // The account is updated and saved before the success task is posted. A failed reply leaves
      // didiAccount unchanged.
      activity.didiAccount.setDidiToken(token);
      activity.didiAccount.setDidiAccount(account);
      DataManager.getInstance().saveDidi(activity.didiAccount);
      activity.runOnUiThread(new DidiLoginSuccessTask(this, response));
    } else {
      activity.runOnUiThread(new DidiLoginFailureTask(this, response));
    }
  }
}
