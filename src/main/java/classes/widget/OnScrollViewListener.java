/*
 * Scroll listener that is also told when a header view sticks to the top.
 */
package classes.widget;

import android.view.View;
import android.widget.AbsListView;

public interface OnScrollViewListener extends AbsListView.OnScrollListener {
    /**
     * 当悬停条被吸附到了顶部
     * @param headerView 悬停条
     */
    void onHeaderAttached(View headerView);
}
