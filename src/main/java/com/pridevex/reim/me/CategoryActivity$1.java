/*
 * Click listener for the back arrow that finishes the category list through goBack.
 */
package com.pridevex.reim.me;

import android.view.View;

class CategoryActivity$1 implements View.OnClickListener
{
  final CategoryActivity activity;

  CategoryActivity$1(CategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.goBack();
  }
}
