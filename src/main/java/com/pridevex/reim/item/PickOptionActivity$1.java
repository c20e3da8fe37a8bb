/*
 * Click listener that closes the option picker through close, with no result.
 */
package com.pridevex.reim.item;

import android.view.View;

class PickOptionActivity$1 implements View.OnClickListener
{
  final PickOptionActivity activity;

  PickOptionActivity$1(PickOptionActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.close();
  }
}
