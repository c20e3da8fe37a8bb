/*
 * Click listener for the back arrow of the bind screen; it closes the screen through
 * closeActivity.
 */
package com.pridevex.reim.me;

import android.view.View;

class BindDidiActivity$1 implements View.OnClickListener
{
  final BindDidiActivity activity;

  BindDidiActivity$1(BindDidiActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.closeActivity();
  }
}
