package com.pridevex.reim.me;

import app.contact.EmptyContacts;
import app.http.ResponseCallback;

class ProxyScopeCallback
  implements ResponseCallback
{
  final ProxyScopeActivity activity;

  ProxyScopeCallback(ProxyScopeActivity paramProxyScopeActivity)
  {
    this.activity = paramProxyScopeActivity;
  }

  /**
   * The success check is left to the runnable, which handles both outcomes on the UI thread.
   */
  @Override
  public void onResult(Object paramObject)
  {
    EmptyContacts localEmptyContacts = new EmptyContacts(paramObject);
    this.activity.runOnUiThread(new ProxyScopeResultRunnable(this, localEmptyContacts));
  }
}
