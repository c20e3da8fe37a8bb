/*
 * Calls PickBankActivity.resetSearch when the user starts dragging the bank list with a finger.
 * Flings, the idle state and the per-frame onScroll calls do nothing.
 */
package com.pridevex.reim.bank;

import android.widget.AbsListView;

/**
 * Scrolling the list hides the search keyboard.
 */
class BankListScrollListener implements AbsListView.OnScrollListener
{
    final PickBankActivity activity;

    BankListScrollListener(PickBankActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
            activity.resetSearch();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }
}
