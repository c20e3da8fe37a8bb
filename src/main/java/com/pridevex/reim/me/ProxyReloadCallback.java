package com.pridevex.reim.me;

import app.contact.ContactList;
import app.http.ResponseCallback;

import java.util.ArrayList;

/**
 * Handles the proxy list reply tied to deleting a proxy in ProxyActivity. On success the
 * activity's proxies field is replaced with a new list built from the response's contacts and the
 * success task is posted; otherwise the failure task gets the response.
 */
class ProxyReloadCallback
  implements ResponseCallback
{
  final ProxyActivity activity;

  ProxyReloadCallback(ProxyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    ContactList response = new ContactList(result);
    if (response.isSuccess())
    {
      this.activity.proxies = new ArrayList<>(response.getContacts());
      this.activity.runOnUiThread(new ProxyReloadSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProxyReloadFailureRunnable(this, response));
  }
}
