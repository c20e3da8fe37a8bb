/*
 * Draws a copy of the current section header over the top of the list and shifts it up as the next
 * header scrolls in. The constructors install a PinnedSectionScrollListener through super, so a
 * caller's setOnScrollListener only stores its listener in delegateScrollListener and the internal
 * listener stays attached. A data observer is moved onto each new adapter, and a changed layout
 * posts a refresh task while a header is pinned. These paths share the pinned view, its adapter
 * position and the vertical offset used in dispatchDraw.
 */
package classes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header row of the section in view pinned at its top. Rows whose view
 * type the PinnedSectionAdapter marks pinned are section headers.
 */
public class PinnedSectionListView extends ListView {
    AbsListView.OnScrollListener delegateScrollListener;
    private final PinnedSectionDataObserver dataObserver = new PinnedSectionDataObserver(this);
    private View pinnedView;
    /**
     * -1 means nothing is pinned; it is set together with pinnedView in ensurePinnedSection and
     * reset by clearPinnedSection.
     */
    private int pinnedPosition = -1;
    /**
     * Zero or negative offset applied to the pinned header when drawn, so the next header pushes
     * it up instead of overlapping it.
     */
    private int translateY;

    public PinnedSectionListView(Context context) {
        super(context);
        super.setOnScrollListener(new PinnedSectionScrollListener(this));
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new PinnedSectionScrollListener(this));
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        delegateScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        // Moves the observer from the old adapter to the new one; the pinned header is dropped
        // because its position refers to the old data.
        if (old != null) old.unregisterDataSetObserver(dataObserver);
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        clearPinnedSection();
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs only with a pinned header and changed bounds; posting runs the refresh after this
        // layout pass has finished.
        if (pinnedView != null && changed) post(new PinnedSectionRefreshTask(this));
    }

    public static boolean isItemViewTypePinned(ListAdapter adapter, int viewType) {
        // An adapter wrapped to add list headers or footers is unwrapped, so the real adapter
        // decides which types are pinned.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionAdapter && ((PinnedSectionAdapter) adapter).isItemViewTypePinned(viewType);
    }

    void recreatePinnedSection() {
        clearPinnedSection();
        ListAdapter adapter = getAdapter();
        // Needs laid-out children, since the visible positions and getChildAt reflect the current
        // layout.
        if (adapter != null && adapter.getCount() > 0 && getChildCount() > 0) {
            int first = getFirstVisiblePosition();
            int section = findSectionPosition(first);
            // The visible count is last minus first plus one, e.g. positions 4 to 9 give 6.
            if (section > -1) ensurePinnedSection(section, first, getLastVisiblePosition() - first + 1);
        }
    }

    void clearPinnedSection() {
        pinnedView = null;
        pinnedPosition = -1;
        invalidate();
    }

    /**
     * Pins the header at sectionPosition; the next header in view pushes it up.
     */
    void ensurePinnedSection(int sectionPosition, int firstVisibleItem, int visibleItemCount) {
        // The header view is rebuilt only when the section changes or after a clear, so plain
        // scrolling reuses it.
        if (sectionPosition != pinnedPosition || pinnedView == null) {
            // A null convertView makes the adapter create a fresh view that is not one of the
            // list's own rows.
            pinnedView = getAdapter().getView(sectionPosition, null, this);
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Measured to the list's inner width and its own natural height, then laid out at the
            // origin because dispatchDraw does the translating.
            pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = sectionPosition;
        }
        translateY = 0;
        ListAdapter adapter = getAdapter();
        // Starts at i = 1 because child 0 is the row at the first visible position; the first
        // later header found sets the offset.
        for (int i = 1; i < visibleItemCount && firstVisibleItem + i < adapter.getCount(); i++) {
            if (isItemViewTypePinned(adapter, adapter.getItemViewType(firstVisibleItem + i))) {
                int top = getChildAt(i).getTop() - getPaddingTop();
                // e.g. a pinned height of 60 and a next header top of 45 give translateY -15; a
                // top of 60 or more leaves it at 0.
                if (top < pinnedView.getHeight()) translateY = top - pinnedView.getHeight();
                break;
            }
        }
        invalidate();
    }

    /**
     * Position of the header of the section holding position, or -1.
     */
    int findSectionPosition(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || position >= adapter.getCount()) return -1;
        // Walks back from position to the nearest header; rows before the first header give -1.
        for (int i = position; i >= 0; i--) {
            if (isItemViewTypePinned(adapter, adapter.getItemViewType(i))) return i;
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it covers the top rows; save and restore keep the
        // translation from reaching later drawing.
        if (pinnedView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + translateY);
            drawChild(canvas, pinnedView, getDrawingTime());
            canvas.restore();
        }
    }
}
