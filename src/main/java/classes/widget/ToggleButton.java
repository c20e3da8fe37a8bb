/*
 * Two-state switch view: a tap or setChecked flips the state, tells the OnToggleListener and hands
 * the change to the spring. onSizeChanged sets the geometry and the resting drawing values for the
 * current state. onDraw paints only from the package-private fields spotX, offLineWidth,
 * borderColor and spotColor, so the spring listener in this package can change them between
 * frames.
 */
package classes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;

/**
 * Switch drawn as a rounded track with a round spot. A tap flips it; a spring (value 0 off, 1 on)
 * moves the spot and blends the colours through ToggleSpringListener.
 */
public class ToggleButton extends View implements View.OnClickListener {
    int onColor = Color.parseColor("#4ebb7f");
    int offColor = Color.parseColor("#dadbda");
    int borderColor = offColor;
    int spotColor = Color.WHITE;
    /**
     * Thickness of the inner off-colour bar: the full spot size at rest when off, 10 when on.
     */
    float offLineWidth;
    float spotX;
    float spotMinX;
    float spotMaxX;
    float spotSize;
    private float radius;
    private boolean checked;
    private OnToggleListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Spring spring;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        spring = SpringSystem.create().createSpring();
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50, 7));
        spring.addListener(new ToggleSpringListener(this));
        setOnClickListener(this);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // setCurrentValue jumps straight to the end state without animating, unlike the
        // setEndValue used for taps.
        spring.setCurrentValue(checked ? 1 : 0);
        // The listener hears changes made from code as well as taps.
        listenerToggled();
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        checked = !checked;
        // setEndValue animates from wherever the spring is now, so a tap during motion heads back
        // from that point.
        spring.setEndValue(checked ? 1 : 0);
        listenerToggled();
    }

    private void listenerToggled() {
        if (listener != null) listener.onToggled(checked);
    }

    int clamp(int value, int low, int high) {
        return Math.min(Math.max(value, low), high);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track ends are semicircles of half the shorter side; e.g. 100x40 gives radius 20, a
        // spot centre between 20 and 80, and a spot size of 36.
        radius = Math.min(w, h) / 2f;
        spotMinX = radius;
        spotMaxX = w - radius;
        spotSize = radius * 2 - 4;
        spotX = checked ? spotMaxX : spotMinX;
        // Resting values for the current state, so a view sized after setChecked draws the correct
        // end without waiting for the spring.
        offLineWidth = checked ? 10 : spotSize;
        borderColor = checked ? onColor : offColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float half = offLineWidth / 2;
        // The inner bar runs from the spot to the right end, centred vertically on the track.
        rect.set(spotX - half, radius - half, spotMaxX + half, radius + half);
        paint.setColor(offColor);
        canvas.drawRoundRect(rect, half, half, paint);
        paint.setColor(spotColor);
        // The spot is drawn last, over both the track and the bar.
        canvas.drawCircle(spotX, radius, spotSize / 2, paint);
    }
}
