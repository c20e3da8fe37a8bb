package com.pridevex.reim.me;

import app.contact.EmptyContacts;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ProxyScopeResultRunnable
  implements Runnable
{
  final ProxyScopeCallback callback;
  final EmptyContacts result;

  ProxyScopeResultRunnable(ProxyScopeCallback paramProxyScopeCallback, EmptyContacts paramEmptyContacts)
  {
    this.callback = paramProxyScopeCallback;
    this.result = paramEmptyContacts;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    if (this.result.isSuccess())
    {
      UiUtils.showToast(this.callback.activity, 2131100297);
      // Success returns to ProxyActivity, not just the previous page.
      UiUtils.goBackTo(this.callback.activity, ProxyActivity.class);
      return;
    }
    // Code -69 gets its own toast without the server message; every other failure shows that
    // message.
    if (this.result.getCode() == -69)
    {
      UiUtils.showToast(this.callback.activity, 2131099851);
      return;
    }
    UiUtils.showErrorToast(this.callback.activity, 2131099936, this.result.getMessage());
  }
}
