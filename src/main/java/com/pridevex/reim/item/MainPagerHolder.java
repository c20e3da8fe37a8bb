/*
 * Hides the keyboard on every scroll-state change of the city list, so starting, flinging or
 * stopping a scroll each hide it; per-frame scroll positions are ignored.
 */
package com.pridevex.reim.item;

import android.widget.AbsListView;

/** Scrolling the city list hides the keyboard. */
class MainPagerHolder implements AbsListView.OnScrollListener
{
    final PickLocationActivity activity;

    MainPagerHolder(PickLocationActivity activity)
    {
        this.activity = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        activity.hideKeyboard();
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }
}
