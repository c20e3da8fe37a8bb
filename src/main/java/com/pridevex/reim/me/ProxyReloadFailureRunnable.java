package com.pridevex.reim.me;

import app.contact.ContactList;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Reports a failed proxy deletion on the UI thread: it closes the loading dialog and shows the
 * failed-to-delete toast with the server's message. The proxies list stays unchanged.
 */
class ProxyReloadFailureRunnable
  implements Runnable
{
  final ProxyReloadCallback callback;
  final ContactList result;

  ProxyReloadFailureRunnable(ProxyReloadCallback callback, ContactList result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_delete_proxy, this.result.getMessage());
  }
}
