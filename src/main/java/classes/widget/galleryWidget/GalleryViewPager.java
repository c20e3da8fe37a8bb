package classes.widget.galleryWidget;

import android.content.Context;
import android.util.AttributeSet;

import classes.widget.MultiTouchViewPager;

/**
 * Pager of full-screen images that lets pinch gestures reach the pager.
 */
public class GalleryViewPager extends MultiTouchViewPager {
    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
