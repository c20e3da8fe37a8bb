package com.pridevex.reim.me;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles a tap on a member row in PickProxyActivity: it hides the keyboard, flips that row's
 * selection in the member adapter, and then redraws the list.
 */
class ProxyItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PickProxyActivity activity;

  ProxyItemClickListener(PickProxyActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.hideKeyboard();
    this.activity.memberAdapter.toggleSelection(position);
    this.activity.memberAdapter.notifyDataSetChanged();
  }
}
