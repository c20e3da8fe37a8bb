/*
 * Runnable wrapper so that recreatePinnedSection can be scheduled instead of called directly.
 */
package classes.widget;

class PinnedSectionRefreshTask implements Runnable {
    final PinnedSectionListView listView;

    PinnedSectionRefreshTask(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.recreatePinnedSection();
    }
}
