/*
 * Button that switches between its own text and a drawn progress ring according to its progress
 * value. setProgress saves the label when leaving 0, blanks the text while busy and tints the
 * background for the end states. onDraw draws the ring from the same field, and in indeterminate
 * mode it schedules its own next frame.
 */
package classes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

import com.pridevex.reim.R;

/**
 * Button with a progress state: 0 idle (its own text), 1-99 busy (a ring, spinning in
 * indeterminate mode, else filled to the progress), 100 complete, -1 error.
 */
public class ProgressButton extends Button {
    private int progress;
    private boolean indeterminate;
    /**
     * Label shown outside the busy range; it is captured when progress leaves 0, so text set while
     * idle is kept.
     */
    private CharSequence idleText;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private float startAngle;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        idleText = getText();
        ringPaint.setStyle(Paint.Style.STROKE);
        // A 4 dp stroke converted to pixels.
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(getResources().getColor(R.color.cpb_white));
    }

    public void setIndeterminateProgressMode(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Only the step from 0 saves the label, so going from 50 to 100 restores the label from
        // before 50 rather than the blank busy text.
        if (this.progress == 0 && progress != 0) {
            idleText = getText();
        }
        this.progress = progress;
        setText(progress > 0 && progress < 100 ? "" : idleText);
        if (getBackground() != null) {
            if (progress == 100 || progress == -1) {
                // SRC_ATOP tints only the background's drawn pixels, so its shape is kept.
                getBackground().setColorFilter(getResources().getColor(progress == 100 ? R.color.cpb_green : R.color.cpb_red), PorterDuff.Mode.SRC_ATOP);
            } else {
                getBackground().clearColorFilter();
            }
        }
        invalidate();
    }

    /** Drops text and ring so the bare button can grow over the screen. */
    public void prepareExpand() {
        // 100 keeps onDraw from drawing the ring; unlike setProgress, this leaves the background
        // tint untouched.
        progress = 100;
        setText("");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 0 && progress < 100) {
            // The ring is 60% of the height, centred; e.g. a 200x50 button gives a 30 px square
            // starting at (85, 10).
            float size = getHeight() * 0.6f;
            float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
            ringBounds.set(left, top, left + size, top + size);
            if (indeterminate) {
                canvas.drawArc(ringBounds, startAngle, 270, false, ringPaint);
                // Turns 10 degrees about every 16 ms, and keeps going only while progress stays in
                // 1 to 99, because only that branch reposts.
                startAngle = (startAngle + 10) % 360;
                postInvalidateDelayed(16);
            } else {
                // Starts at the top (-90) and sweeps 3.6 degrees per percent, so 25 sweeps 90.
                canvas.drawArc(ringBounds, -90, progress * 3.6f, false, ringPaint);
            }
        }
    }
}
