/*
 * Back arrow listener that leaves the tag editor through goBack without saving.
 */
package com.pridevex.reim.me;

import android.view.View;

class EditTagActivity$1 implements View.OnClickListener
{
  final EditTagActivity activity;

  EditTagActivity$1(EditTagActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.goBack();
  }
}
