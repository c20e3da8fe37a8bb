/*
 * Delete button of the long-press popup. It closes the popup and shows a toast when offline.
 * Otherwise it asks for confirmation in a dialog whose confirm button runs the deletion through
 * CategoryActivity$6$1.
 */
package com.pridevex.reim.me;

import com.pridevex.reim.R;
import android.app.AlertDialog;
import android.view.View;

import classes.utils.ActivityNavigator;
import classes.utils.NetworkUtils;

class CategoryActivity$6
  implements View.OnClickListener
{
  final CategoryActivity activity;

  CategoryActivity$6(CategoryActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.popupWindow.dismiss();
    if (!NetworkUtils.isNetworkConnected())
    {
      ActivityNavigator.showToast(this.activity, R.string.error_delete_no_network);
    }
    else
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle(R.string.warning);
      builder.setMessage(R.string.category_delete_notification);
      builder.setPositiveButton(R.string.confirm, new CategoryActivity$6$1(this));
      // Cancel has no listener, so it only closes the dialog.
      builder.setNegativeButton(R.string.cancel, null);
      builder.create().show();
    }
  }
}
