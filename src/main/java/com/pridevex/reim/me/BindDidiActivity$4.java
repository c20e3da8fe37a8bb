/*
 * Click listener for the main layout that hides the soft keyboard when the background is tapped.
 */
package com.pridevex.reim.me;

import android.view.View;

class BindDidiActivity$4 implements View.OnClickListener
{
  final BindDidiActivity activity;

  BindDidiActivity$4(BindDidiActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.hideKeyboard();
  }
}
