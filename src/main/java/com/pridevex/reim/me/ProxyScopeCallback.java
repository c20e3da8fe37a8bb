package com.pridevex.reim.me;

import app.contact.EmptyContacts;
import app.http.ResponseCallback;

/**
 * Wraps every reply to creating a proxy in EmptyContacts and posts it to ProxyScopeResultRunnable
 * on the UI thread, which tells success from failure.
 */
class ProxyScopeCallback
  implements ResponseCallback
{
  final ProxyScopeActivity activity;

  ProxyScopeCallback(ProxyScopeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    EmptyContacts response = new EmptyContacts(result);
    this.activity.runOnUiThread(new ProxyScopeResultRunnable(this, response));
  }
}
