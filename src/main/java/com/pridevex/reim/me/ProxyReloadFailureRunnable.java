package com.pridevex.reim.me;

import app.contact.ContactList;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ProxyReloadFailureRunnable
  implements Runnable
{
  final ProxyReloadCallback callback;
  final ContactList result;

  ProxyReloadFailureRunnable(ProxyReloadCallback paramProxyReloadCallback, ContactList paramContactList)
  {
    this.callback = paramProxyReloadCallback;
    this.result = paramContactList;
  }

  /**
   * The proxy list keeps its old contents; the dialog closes and the server's message is shown.
   */
  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, 2131099942, this.result.getMessage());
  }
}
