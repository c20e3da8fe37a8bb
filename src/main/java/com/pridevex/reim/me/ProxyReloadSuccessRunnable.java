package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * After a proxy deletion, closes the loading dialog and confirms with a toast. It then hands the
 * reloaded proxies list to the adapter, redraws it and updates the empty view.
 */
class ProxyReloadSuccessRunnable
  implements Runnable
{
  final ProxyReloadCallback callback;

  ProxyReloadSuccessRunnable(ProxyReloadCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, R.string.succeed_in_deleting_proxy);
    this.callback.activity.adapter.setProxies(this.callback.activity.proxies);
    this.callback.activity.adapter.notifyDataSetChanged();
    this.callback.activity.updateEmptyView();
  }
}
