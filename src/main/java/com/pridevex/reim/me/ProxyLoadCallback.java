package com.pridevex.reim.me;

import app.contact.ContactSimpleList;
import app.http.ResponseCallback;

import java.util.ArrayList;

class ProxyLoadCallback
  implements ResponseCallback
{
  final ProxyActivity activity;

  ProxyLoadCallback(ProxyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    ContactSimpleList response = new ContactSimpleList(result);
    if (response.isSuccess())
    {
      // The activity gets a new list, which the posted task hands to the adapter; on failure it
      // keeps its old contents.
      this.activity.proxies = new ArrayList<>(response.getContacts());
      this.activity.runOnUiThread(new ProxyLoadSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProxyLoadFailureRunnable(this, response));
  }
}
