package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

import classes.widget.dialogFragment.OperationDialogFragment;

/**
 * A long press on a proxy row saves its position in selectedIndex and opens an operation dialog on
 * ProxyActivity; returning true consumes the press, so no normal click follows.
 */
class ProxyListLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final ProxyActivity activity;

  ProxyListLongClickListener(ProxyActivity activity)
  {
    this.activity = activity;
  }

  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.selectedIndex = position;
    OperationDialogFragment.newInstance(false, true).show(this.activity);
    return true;
  }
}
