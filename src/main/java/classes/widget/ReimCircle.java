package classes.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Circle outline of strokeWidth dp, centred in a square of side width and inset by margin dp.
 */
public class ReimCircle extends View {
    private final float radius;
    private final float centre;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ReimCircle(Activity activity, int margin, int width, int color, int strokeWidth) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        centre = width / 2f;
        radius = centre - margin * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * density);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centre, centre, radius, paint);
    }
}
