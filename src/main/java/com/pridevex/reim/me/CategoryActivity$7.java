/*
 * Cancel button of the long-press popup; it only dismisses the popup and leaves the selection
 * unchanged.
 */
package com.pridevex.reim.me;

import android.view.View;

class CategoryActivity$7 implements View.OnClickListener
{
  final CategoryActivity activity;

  CategoryActivity$7(CategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.popupWindow.dismiss();
  }
}
