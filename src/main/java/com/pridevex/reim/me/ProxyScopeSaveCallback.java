package com.pridevex.reim.me;

import app.contact.EmptyContactsAlt;
import app.http.ResponseCallback;

class ProxyScopeSaveCallback
  implements ResponseCallback
{
  final ProxyScopeActivity activity;

  ProxyScopeSaveCallback(ProxyScopeActivity paramProxyScopeActivity)
  {
    this.activity = paramProxyScopeActivity;
  }

  /**
   * The success check is left to the runnable, which handles both outcomes on the UI thread.
   */
  @Override
  public void onResult(Object paramObject)
  {
    EmptyContactsAlt localEmptyContactsAlt = new EmptyContactsAlt(paramObject);
    this.activity.runOnUiThread(new ProxyScopeSaveRunnable(this, localEmptyContactsAlt));
  }
}
