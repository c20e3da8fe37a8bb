package com.pridevex.reim.me;

import android.widget.AbsListView;

/**
 * Hides the PickAdminActivity keyboard whenever the member list's scroll state changes; per-frame
 * onScroll calls do nothing, so the keyboard closes as scrolling starts or stops.
 */
class AdminScrollListener
  implements AbsListView.OnScrollListener
{
  final PickAdminActivity activity;

  AdminScrollListener(PickAdminActivity activity)
  {
    this.activity = activity;
  }

  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    this.activity.hideKeyboard();
  }
}
