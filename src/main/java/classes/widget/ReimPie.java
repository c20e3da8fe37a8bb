/*
 * Draws a single filled pie wedge whose angles, size and colour are fixed at construction.
 */
package classes.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Pie slice from startAngle over sweepAngle degrees in a square of side width, inset by margin dp.
 */
public class ReimPie extends View {
    private final float startAngle;
    private final float sweepAngle;
    private final RectF bounds;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ReimPie(Activity activity, float startAngle, float sweepAngle, int width, int color, int margin) {
        super(activity);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        // margin is in dp and converted to pixels; e.g. width 200, margin 10 and density 2 give
        // bounds from 20 to 180.
        float inset = margin * activity.getResources().getDisplayMetrics().density;
        bounds = new RectF(inset, inset, width - inset, width - inset);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // useCenter true joins the arc ends to the centre to form a wedge; angles are degrees
        // clockwise from the 3 o'clock axis.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
    }
}
