package com.pridevex.reim.me;

import app.api.result.PageIdResult;
import app.http.ResponseCallback;

class BankAccountCallback
  implements ResponseCallback
{
  final BankActivity activity;

  BankAccountCallback(BankActivity paramBankActivity)
  {
    this.activity = paramBankActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    PageIdResult localPageIdResult = new PageIdResult(paramObject);
    if (localPageIdResult.isSuccess())
    {
      // The server id is set before the local insert, so the stored row carries it.
      this.activity.account.setServerId(localPageIdResult.getPageId());
      int i = this.activity.dataManager.insertBankAccount(this.activity.account, this.activity.session.getUserId());
      // The local id is whatever the insert returns.
      this.activity.account.setLocalId(i);
      // The default account is recorded by server id, so this must follow setServerId; non-default
      // accounts leave the default as it was.
      if (this.activity.account.isDefault())
        this.activity.dataManager.setDefaultBankAccount(this.activity.session.getUserId(), this.activity.account.getServerId());
      this.activity.runOnUiThread(new BankAccountSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new BankAccountFailureRunnable(this, localPageIdResult));
  }
}
