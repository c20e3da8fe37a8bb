/*
 * Back arrow listener that closes the category editor through goBack without saving.
 */
package com.pridevex.reim.me;

import android.view.View;

class EditCategoryActivity$1 implements View.OnClickListener
{
  final EditCategoryActivity activity;

  EditCategoryActivity$1(EditCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.goBack();
  }
}
