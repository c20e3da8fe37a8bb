/*
 * Confirm handler of the delete dialog. It reaches the activity through the enclosing delete
 * listener and deletes the selected category, reading selectedCategory when confirm is tapped, not
 * when the dialog opened.
 */
package com.pridevex.reim.me;

import android.content.DialogInterface;

class CategoryActivity$6$1
  implements DialogInterface.OnClickListener
{
  final CategoryActivity$6 deleteListener;

  CategoryActivity$6$1(CategoryActivity$6 deleteListener)
  {
    this.deleteListener = deleteListener;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    this.deleteListener.activity.deleteCategory(this.deleteListener.activity.selectedCategory);
  }
}
