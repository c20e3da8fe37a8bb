package com.pridevex.reim.me;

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

  /**
   * The popup is dismissed before the network check. Offline, only a toast appears. Online,
   * deletion waits for confirmation.
   */
  public void onClick(View view)
  {
    this.activity.popupWindow.dismiss();
    if (!NetworkUtils.isNetworkConnected())
    {
      ActivityNavigator.showToast(this.activity, 2131493038);
    }
    else
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
      builder.setTitle(2131493614);
      builder.setMessage(2131493403);
      builder.setPositiveButton(2131492968, new CategoryActivity$6$1(this));
      // A null listener makes the negative button just close the dialog.
      builder.setNegativeButton(2131492934, null);
      builder.create().show();
    }
  }
}
