/*
 * Background tap listener for the category editor; it only hides the name keyboard.
 */
package com.pridevex.reim.me;

import android.view.View;

class EditCategoryActivity$3 implements View.OnClickListener
{
  final EditCategoryActivity activity;

  EditCategoryActivity$3(EditCategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.hideKeyboard();
  }
}
