/*
 * Clears the search as soon as the user starts dragging the member list.
 */
package com.pridevex.reim.staff;

import android.widget.AbsListView;

/**
 * Scrolling the list hides the search keyboard.
 */
class ScrollListener implements AbsListView.OnScrollListener
{
    final StaffManageActivity activity;

    ScrollListener(StaffManageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Only a finger drag counts; a fling or the idle state leaves the search alone.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
        {
            activity.clearSearch();
        }
    }

    /**
     * Required by the interface; nothing is done per scroll step.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }
}
