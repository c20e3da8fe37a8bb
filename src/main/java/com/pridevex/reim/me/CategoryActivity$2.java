/*
 * Click listener on the title text. It opens EditCategoryActivity with a newly constructed
 * Category in the "category" extra, so the editor starts from a new category instead of an
 * existing one.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.model.Category;
import classes.utils.ActivityNavigator;

class CategoryActivity$2 implements View.OnClickListener
{
  final CategoryActivity activity;

  CategoryActivity$2(CategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, EditCategoryActivity.class);
    Category category = new Category();
    intent.putExtra("category", category);
    ActivityNavigator.startActivity(this.activity, intent);
  }
}
