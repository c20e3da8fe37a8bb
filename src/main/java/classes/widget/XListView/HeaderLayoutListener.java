package classes.widget.XListView;

import android.view.ViewTreeObserver;

/**
 * At the header's first layout, takes its content height as the refresh threshold, then stops
 * listening.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final XListView listView;

        HeaderLayoutListener(XListView listView) {
                this.listView = listView;
        }

        @Override
        public void onGlobalLayout() {
                listView.refreshThreshold = listView.headerContent.getHeight();
                listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
}
