package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

class ProxyItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PickProxyActivity activity;

  ProxyItemClickListener(PickProxyActivity paramPickProxyActivity)
  {
    this.activity = paramPickProxyActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.hideKeyboard();
    // Selection uses the clicked position in the adapter's current rows; the redraw then shows it.
    this.activity.memberAdapter.toggleSelection(paramInt);
    this.activity.memberAdapter.notifyDataSetChanged();
  }
}
