/*
 * Forwards each scroll event to the list's delegate listener first, then picks the header to pin.
 * That header is the first visible row when it is a pinned type, otherwise the header found by
 * findSectionPosition; with neither, the pin is cleared.
 */
package classes.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
    final PinnedSectionListView listView;

    PinnedSectionScrollListener(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.delegateScrollListener != null) {
            listView.delegateScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView.delegateScrollListener != null) {
            listView.delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        ListAdapter adapter = listView.getAdapter();
        // No adapter or no visible rows means there is nothing to pin, and getChildAt(0) would
        // then be null.
        if (adapter == null || visibleItemCount == 0) return; // nothing to do

        boolean isFirstViewPinned = PinnedSectionListView.isItemViewTypePinned(adapter, adapter.getItemViewType(firstVisibleItem));
        if (isFirstViewPinned) {
            View firstChildView = listView.getChildAt(0);
            // A header resting exactly at the top padding is shown in place, so the pin is
            // cleared; once it scrolls, it is pinned.
            if (firstChildView.getTop() == listView.getPaddingTop()) {
                listView.clearPinnedSection();
            } else {
                listView.ensurePinnedSection(firstVisibleItem, firstVisibleItem, visibleItemCount);
            }
        } else {
            int nearestHeader = listView.findSectionPosition(firstVisibleItem);
            if (nearestHeader > -1) {
                listView.ensurePinnedSection(nearestHeader, firstVisibleItem, visibleItemCount);
            } else {
                listView.clearPinnedSection();
            }
        }
    }
}
