/*
 * Confirm click listener that opens PickProxyActivity via UiUtils.openActivity. On return,
 * onResume fetches the proxy list again if the network is up.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.utils.UiUtils;

class ProxyActivity$2
  implements View.OnClickListener
{
  final ProxyActivity activity;

  ProxyActivity$2(ProxyActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    UiUtils.openActivity(this.activity, PickProxyActivity.class);
  }
}
