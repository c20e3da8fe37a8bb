package com.pridevex.reim.me;

import app.contact.ContactSimpleList;
import app.http.ResponseCallback;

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
      // The activity's list is cleared and refilled before posting; on failure it keeps its old
      // contents.
      this.activity.proxies.clear();
      this.activity.proxies.addAll(response.getContacts());
      this.activity.runOnUiThread(new ProxyLoadSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProxyLoadFailureRunnable(this, response));
  }
}
