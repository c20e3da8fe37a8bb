/*
 * Draws a vertical list of text rows from an ArrayWheelAdapter and lets a vertical drag change the
 * current item. Touch handling stores the drag start in dragStartY and dragStartItem. Each move or
 * lift turns the distance dragged into whole rows and passes the result to setCurrentItem. That
 * method clamps the index and calls changingListeners only when the item really changes.
 * Measuring, drawing and dragging all use itemHeight, which follows the text size set in the
 * constructor.
 */
package classes.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import classes.widget.wheelview.adapters.ArrayWheelAdapter;

/**
 * Vertical picker showing visibleItems rows around the current item. Dragging moves the current
 * item by one per row height; each change is reported to the changing listeners.
 */
public class WheelView extends View {
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private int visibleItems = 5;
    private float dragStartY;
    private int dragStartItem;
    /**
     * Listeners are called in the order they were added.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is 18 scaled pixels, and itemHeight doubles it to get the row height.
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // This skips setCurrentItem, so moving back to item 0 here does not call any listener.
        currentItem = 0;
        invalidate();
    }

    /**
     * The count is not checked. onDraw draws rows from -count/2 to count/2, so an even count such
     * as 4 still draws 5 rows (-2..2).
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no adapter or an empty one, nothing changes and no listener fires.
        if (adapter == null || adapter.getItemsCount() == 0) return;
        // The index is clamped to the items. For example, 7 with 5 items becomes 4, and -2 becomes
        // 0.
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred height is rows times row height, for example 108 * 5 = 540 px. resolveSize
        // lets the parent's spec cap it.
        int height = (int) (itemHeight() * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                dragStartItem = currentItem;
                // Returning true on down is what makes this view receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The distance is measured from the drag start, not the last event, so rounding
                // errors do not add up. Dragging up 160 px with 108 px rows gives round(1.48) = 1,
                // which is one item later.
                setCurrentItem(dragStartItem + Math.round((dragStartY - event.getY()) / itemHeight()));
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        float h = itemHeight(), centreY = getHeight() / 2f;
        for (int i = -visibleItems / 2; i <= visibleItems / 2; i++) {
            CharSequence text = adapter.getItemText(currentItem + i);
            // getItemText returns null outside the range, so rows past either end are left blank.
            if (text == null) continue;
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // The baseline is shifted down by a third of the text size so the text sits about
            // centred on its row.
            canvas.drawText(text.toString(), getWidth() / 2f, centreY + i * h + paint.getTextSize() / 3, paint);
        }
    }
}
