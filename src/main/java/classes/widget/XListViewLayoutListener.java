/*
 * Records headerViewContent's height into headerViewHeight on the first layout pass, once that
 * height is known. It then unregisters itself so later layouts leave the value unchanged.
 */
package classes.widget;

import android.view.ViewTreeObserver;

/**
 * 监听器：初始化时头部高度。
 */
class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    XListViewLayoutListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        listView.headerViewHeight = listView.headerViewContent.getHeight();
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
