package classes.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 修改Scroller类，调整scroll时间
 */
public class FixedDurationScroller extends Scroller {

    /**
     * Every scroll runs for this fixed 700 ms, whichever startScroll overload is called and
     * whatever duration the caller passes.
     */
    private int duration = 700;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Use fixed duration instead of the default one
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
