package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

import classes.widget.dialogFragment.OperationDialogFragment;

class ProxyListLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final ProxyActivity activity;

  ProxyListLongClickListener(ProxyActivity paramProxyActivity)
  {
    this.activity = paramProxyActivity;
  }

  public boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The index is stored before the dialog opens so the chosen operation knows which proxy to act
    // on.
    this.activity.selectedIndex = paramInt;
    OperationDialogFragment.newInstance(false, true).show(this.activity);
    // Returning true consumes the long click, so no normal click follows.
    return true;
  }
}
