/*
 * Click listener that closes the location picker through cancel, which hides the keyboard first.
 */
package com.pridevex.reim.item;

import android.view.View;

class PickLocationActivity$1 implements View.OnClickListener
{
  final PickLocationActivity activity;

  PickLocationActivity$1(PickLocationActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.cancel();
  }
}
