/*
 * Reports a failed proxy list load on the UI thread: it closes the loading dialog and shows the
 * failed-to-get-data toast with the server's message. The activity's proxies list stays as it was.
 */
package com.pridevex.reim.me;

import app.contact.ContactSimpleList;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ProxyLoadFailureRunnable
  implements Runnable
{
  final ProxyLoadCallback callback;
  final ContactSimpleList result;

  ProxyLoadFailureRunnable(ProxyLoadCallback callback, ContactSimpleList result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_get_data, this.result.getMessage());
  }
}
