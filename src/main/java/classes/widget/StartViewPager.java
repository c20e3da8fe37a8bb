package classes.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * Pager of the sign-in steps: pages change only from code, never by a swipe, and slide over a
 * fixed duration (FixedDurationScroller).
 */
public class StartViewPager extends ViewPager {
    public StartViewPager(Context context) {
        this(context, null);
    }

    public StartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new FixedDurationScroller(context, new DecelerateInterpolator()));
        } catch (Exception e) {
            // keeps the default scroller
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
