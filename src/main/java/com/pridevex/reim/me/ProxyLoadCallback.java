package com.pridevex.reim.me;

import app.contact.ContactSimpleList;
import app.http.ResponseCallback;

class ProxyLoadCallback
  implements ResponseCallback
{
  final ProxyActivity activity;

  ProxyLoadCallback(ProxyActivity paramProxyActivity)
  {
    this.activity = paramProxyActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    ContactSimpleList localContactSimpleList = new ContactSimpleList(paramObject);
    if (localContactSimpleList.isSuccess())
    {
      // The activity's list is cleared and refilled before posting; on failure it keeps its old
      // contents.
      this.activity.proxies.clear();
      this.activity.proxies.addAll(localContactSimpleList.getContacts());
      this.activity.runOnUiThread(new ProxyLoadSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProxyLoadFailureRunnable(this, localContactSimpleList));
  }
}
