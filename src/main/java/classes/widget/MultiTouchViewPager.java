/*
 * A ViewPager that remembers whether a child asked it not to intercept touches. For events with
 * more than one pointer, it lifts that request for the length of the dispatch and then restores
 * it, so multi-finger gestures still reach the pager's own intercept logic. Single-pointer events
 * pass through unchanged.
 */
package classes.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MultiTouchViewPager extends ViewPager {
	
	private boolean disallowIntercept = false;

	public MultiTouchViewPager(Context context) {
		super(context);
	}

	public MultiTouchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// Recorded before passing the request up, so dispatchTouchEvent sees the latest request
		// from any child.
		this.disallowIntercept = disallowIntercept;
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		boolean retValue = false;

		// Only multi-pointer events with the flag set take this path; the third call sets the flag
		// back to true, so the child's request holds for later events.
		if (ev.getPointerCount() > 1 && disallowIntercept) {
			requestDisallowInterceptTouchEvent(false);
			retValue = super.dispatchTouchEvent(ev);
			requestDisallowInterceptTouchEvent(true);
		} else {
			retValue = super.dispatchTouchEvent(ev);
		}

		return retValue;
	}
}
