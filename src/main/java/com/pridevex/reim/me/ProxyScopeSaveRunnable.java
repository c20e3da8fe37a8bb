package com.pridevex.reim.me;

import app.contact.EmptyContactsAlt;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Shows the outcome of saving changes to a proxy from ProxyScopeActivity.
 */
class ProxyScopeSaveRunnable
  implements Runnable
{
  final ProxyScopeSaveCallback callback;
  final EmptyContactsAlt result;

  ProxyScopeSaveRunnable(ProxyScopeSaveCallback callback, EmptyContactsAlt result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    // Both branches close the loading dialog first. On success the page returns to ProxyActivity;
    // on failure it stays open with an error toast that carries the server's message.
    if (this.result.isSuccess())
    {
      LoadingDialog.dismiss();
      UiUtils.showToast(this.callback.activity, R.string.succeed_in_modifying_proxy);
      UiUtils.goBackTo(this.callback.activity, ProxyActivity.class);
      return;
    }
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_modify_proxy, this.result.getMessage());
  }
}
