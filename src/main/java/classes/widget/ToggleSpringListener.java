/*
 * Drives a ToggleButton's animation from a spring whose value runs from 0 (off) to 1 (on). Each
 * update moves spotX between spotMinX and spotMaxX, shrinks offLineWidth from spotSize down to 10,
 * and blends borderColor from offColor to onColor. It then requests a redraw.
 */
package classes.widget;

import android.graphics.Color;

class ToggleSpringListener extends com.facebook.rebound.SimpleSpringListener {
    final ToggleButton toggleButton;

    ToggleSpringListener(ToggleButton toggleButton) {
        this.toggleButton = toggleButton;
    }

    @Override
    public void onSpringUpdate(com.facebook.rebound.Spring spring) {
        double value = spring.getCurrentValue();

        float scale = (float) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(value, 0, 1, toggleButton.spotMinX, toggleButton.spotMaxX);
        toggleButton.spotX = scale;

        float angle = (float) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, 10, toggleButton.spotSize);
        toggleButton.offLineWidth = angle;

        int startB = Color.blue(toggleButton.onColor);
        int startR = Color.red(toggleButton.onColor);
        int startG = Color.green(toggleButton.onColor);
        int endB = Color.blue(toggleButton.offColor);
        int endR = Color.red(toggleButton.offColor);
        int endG = Color.green(toggleButton.offColor);

        // Channels blend on 1 - value: value 1 gives onColor's channel and value 0 gives
        // offColor's. An overshoot to 1.1 with red running from 0 to 255 yields -25, which goes
        // through clamp with bounds 0 and 255 before Color.rgb.
        int b = (int) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, startB, endB);
        int r = (int) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, startR, endR);
        int g = (int) com.facebook.rebound.SpringUtil.mapValueFromRangeToRange(1 - value, 0, 1, startG, endG);

        b = toggleButton.clamp(b, 0, 255);
        r = toggleButton.clamp(r, 0, 255);
        g = toggleButton.clamp(g, 0, 255);
        toggleButton.borderColor = Color.rgb(r, g, b);

        toggleButton.postInvalidate();
    }
}
