/*
 * Draws one filled rectangle whose width follows a ratio fixed at construction, in the major_dark
 * colour.
 */
package classes.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.pridevex.reim.R;

/**
 * Horizontal bar filled from the left to ratio (0-1) of its width.
 */
public class ReimBar extends View {
    private final double ratio;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ReimBar(Activity activity, double ratio) {
        super(activity);
        this.ratio = ratio;
        paint.setColor(activity.getResources().getColor(R.color.major_dark));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The right edge is the width times ratio, e.g. 300 px at 0.25 ends at 75.
        canvas.drawRect(0, 0, (float) (getWidth() * ratio), getHeight(), paint);
    }
}
