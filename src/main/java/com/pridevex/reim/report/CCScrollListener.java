/*
 * Hides PickCCActivity's soft keyboard whenever the list's scroll state changes, for example when
 * a drag starts or a fling ends.
 */
package com.pridevex.reim.report;

import android.widget.AbsListView;

class CCScrollListener implements AbsListView.OnScrollListener {
    final PickCCActivity activity;
    CCScrollListener(PickCCActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        activity.hideSoftKeyboard();
    }

    /**
     * Left empty, because only scroll-state changes need handling here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }
}
