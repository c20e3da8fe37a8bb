/*
 * Rebuilds the list's pinned section whenever the adapter reports its data changed or invalidated,
 * so the pinned header is rebuilt from the current data.
 */
package classes.widget;

import android.database.DataSetObserver;

class PinnedSectionDataObserver extends DataSetObserver {
    final PinnedSectionListView listView;

    PinnedSectionDataObserver(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.recreatePinnedSection();
    }

    @Override
    public void onInvalidated() {
        listView.recreatePinnedSection();
    }
}
