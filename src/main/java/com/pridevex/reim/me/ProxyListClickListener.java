package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import classes.utils.UiUtils;

/**
 * Opens ProxyScopeActivity for the tapped proxy in ProxyActivity, passing that proxy with newProxy
 * set to false. The position indexes proxies directly, so that list must be in the same order as
 * the adapter's rows.
 */
class ProxyListClickListener
  implements AdapterView.OnItemClickListener
{
  final ProxyActivity activity;

  ProxyListClickListener(ProxyActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, ProxyScopeActivity.class);
    intent.putExtra("proxy", this.activity.proxies.get(position));
    intent.putExtra("newProxy", false);
    UiUtils.openActivity(this.activity, intent);
  }
}
