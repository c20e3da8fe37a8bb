package classes.widget;

import android.widget.ListAdapter;

/**
 * 带标题栏的Adapter，用于PinnedSectionListView
 */
public interface PinnedSectionAdapter extends ListAdapter {
    /**
     * 判断某一行是否需要pin住（即是标题）
     */
    boolean isItemViewTypePinned(int viewType);
}
