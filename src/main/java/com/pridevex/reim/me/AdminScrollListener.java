package com.pridevex.reim.me;

import android.widget.AbsListView;

class AdminScrollListener
  implements AbsListView.OnScrollListener
{
  final PickAdminActivity activity;

  AdminScrollListener(PickAdminActivity paramPickAdminActivity)
  {
    this.activity = paramPickAdminActivity;
  }

  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  /**
   * Any scroll state change, including the start of a drag, hides the soft keyboard.
   */
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    this.activity.hideKeyboard();
  }
}
