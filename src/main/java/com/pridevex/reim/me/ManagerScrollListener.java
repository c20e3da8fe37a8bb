/*
 * Hides the keyboard whenever the member list's scroll state changes, so the search keyboard does
 * not stay open while the user scrolls. Per-frame scroll events are ignored.
 */
package com.pridevex.reim.me;

import android.widget.AbsListView;

class ManagerScrollListener implements AbsListView.OnScrollListener {

    final ManagerActivity activity;

    ManagerScrollListener(ManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        activity.hideKeyboard();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
