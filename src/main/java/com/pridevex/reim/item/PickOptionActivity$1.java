package com.pridevex.reim.item;

import android.view.View;

class PickOptionActivity$1 implements View.OnClickListener
{
  final PickOptionActivity activity;

  PickOptionActivity$1(PickOptionActivity paramPickOptionActivity)
  {
    this.activity = paramPickOptionActivity;
  }

  public void onClick(View view)
  {
    // Leaves without setting a result, so nothing picked is returned.
    this.activity.close();
  }
}
