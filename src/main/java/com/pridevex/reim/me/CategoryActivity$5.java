/*
 * Edit button of the long-press popup. It dismisses the popup, then opens EditCategoryActivity
 * with the activity's currently selected category in the "category" extra.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.utils.ActivityNavigator;

class CategoryActivity$5 implements View.OnClickListener
{
  final CategoryActivity activity;

  CategoryActivity$5(CategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.popupWindow.dismiss();
    Intent intent = new Intent(this.activity, EditCategoryActivity.class);
    intent.putExtra("category", this.activity.selectedCategory);
    ActivityNavigator.startActivity(this.activity, intent);
  }
}
