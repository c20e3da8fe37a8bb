/*
 * Handles the server's reply to saving a bank account from BankActivity. On success it stores the
 * account locally with its new server id, marks it default when flagged, and posts the success
 * task to the UI thread; otherwise it posts the failure task with the response.
 */
package com.pridevex.reim.me;

import app.api.result.PageIdResult;
import app.http.ResponseCallback;

class BankAccountCallback
  implements ResponseCallback
{
  final BankActivity activity;

  BankAccountCallback(BankActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    PageIdResult response = new PageIdResult(result);
    if (response.isSuccess())
    {
      // The server id goes on the account before the local insert and before
      // setDefaultBankAccount, which both use it.
      this.activity.account.setServerId(response.getPageId());
      int localId = this.activity.dataManager.insertBankAccount(this.activity.account, this.activity.session.getUserId());
      this.activity.account.setLocalId(localId);
      if (this.activity.account.isDefault())
        this.activity.dataManager.setDefaultBankAccount(this.activity.session.getUserId(), this.activity.account.getServerId());
      this.activity.runOnUiThread(new BankAccountSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new BankAccountFailureRunnable(this, response));
  }
}
