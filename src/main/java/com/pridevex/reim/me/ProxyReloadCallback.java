package com.pridevex.reim.me;

import app.contact.ContactList;
import app.http.ResponseCallback;

/**
 * Like ProxyLoadCallback but parses a ContactList; the activity's list is replaced only on
 * success.
 */
class ProxyReloadCallback
  implements ResponseCallback
{
  final ProxyActivity activity;

  ProxyReloadCallback(ProxyActivity paramProxyActivity)
  {
    this.activity = paramProxyActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    ContactList localContactList = new ContactList(paramObject);
    if (localContactList.isSuccess())
    {
      this.activity.proxies.clear();
      this.activity.proxies.addAll(localContactList.getContacts());
      this.activity.runOnUiThread(new ProxyReloadSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProxyReloadFailureRunnable(this, localContactList));
  }
}
