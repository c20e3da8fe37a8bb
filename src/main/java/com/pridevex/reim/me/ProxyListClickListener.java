package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;

import java.io.Serializable;

class ProxyListClickListener
  implements AdapterView.OnItemClickListener
{
  final ProxyActivity activity;

  ProxyListClickListener(ProxyActivity paramProxyActivity)
  {
    this.activity = paramProxyActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.activity, ProxyScopeActivity.class);
    // The proxy at the clicked position is passed as a Serializable, so the index must match the
    // activity's proxies list.
    localIntent.putExtra("proxy", (Serializable)this.activity.proxies.get(paramInt));
    // false marks the proxy as an existing one, not a new one.
    localIntent.putExtra("newProxy", false);
    UiUtils.openActivity(this.activity, localIntent);
  }
}
