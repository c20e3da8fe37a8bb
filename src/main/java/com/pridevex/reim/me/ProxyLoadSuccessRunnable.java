package com.pridevex.reim.me;

import classes.widget.LoadingDialog;

/**
 * Closes the loading dialog, hands the activity's newly loaded proxies list to the adapter,
 * redraws it and updates the empty view.
 */
class ProxyLoadSuccessRunnable
  implements Runnable
{
  final ProxyLoadCallback callback;

  ProxyLoadSuccessRunnable(ProxyLoadCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    this.callback.activity.adapter.setProxies(this.callback.activity.proxies);
    this.callback.activity.adapter.notifyDataSetChanged();
    this.callback.activity.updateEmptyView();
  }
}
