package com.pridevex.reim.me;

import app.contact.EmptyContacts;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Shows the outcome of creating a proxy from ProxyScopeActivity, closing the loading dialog first
 * in every case.
 */
class ProxyScopeResultRunnable
  implements Runnable
{
  final ProxyScopeCallback callback;
  final EmptyContacts result;

  ProxyScopeResultRunnable(ProxyScopeCallback callback, EmptyContacts result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    if (this.result.isSuccess())
    {
      UiUtils.showToast(this.callback.activity, R.string.succeed_in_creating_proxy);
      // On success, goBackTo returns to ProxyActivity, leaving the scope page.
      UiUtils.goBackTo(this.callback.activity, ProxyActivity.class);
      return;
    }
    // A result code of -69 gets its own proxy-exists toast with no server message; any other
    // failure shows the generic create error with the message and keeps the page open.
    if (this.result.getCode() == -69)
    {
      UiUtils.showToast(this.callback.activity, R.string.error_network_proxy_exists);
      return;
    }
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_create_proxy, this.result.getMessage());
  }
}
