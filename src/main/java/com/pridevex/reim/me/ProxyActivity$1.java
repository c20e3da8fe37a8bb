/*
 * Back-icon click listener that leaves the proxy screen through the activity's exit(), which calls
 * UiUtils.goBack.
 */
package com.pridevex.reim.me;

import android.view.View;

class ProxyActivity$1
  implements View.OnClickListener
{
  final ProxyActivity activity;

  ProxyActivity$1(ProxyActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.exit();
  }
}
