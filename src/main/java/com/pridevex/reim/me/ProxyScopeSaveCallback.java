package com.pridevex.reim.me;

import app.contact.EmptyContactsAlt;
import app.http.ResponseCallback;

/**
 * Wraps every reply to saving changes to a proxy in EmptyContactsAlt and posts it to
 * ProxyScopeSaveRunnable on the UI thread.
 */
class ProxyScopeSaveCallback
  implements ResponseCallback
{
  final ProxyScopeActivity activity;

  ProxyScopeSaveCallback(ProxyScopeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    EmptyContactsAlt response = new EmptyContactsAlt(result);
    this.activity.runOnUiThread(new ProxyScopeSaveRunnable(this, response));
  }
}
